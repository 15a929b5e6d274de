/*
 * Runs a four-tab home screen whose bottom bar switches among shop, recharge, cart and mine
 * fragments inside R.id.container. initView reads the "id" extra passed by start and shows that
 * tab. Bottom-bar clicks and recharge events arriving on RxBus2 also go through showFragment,
 * which hides every created fragment, recolors the bar via changedbottommenu, then shows or lazily
 * adds the chosen fragment, all in one transaction. Each fragment is created at most once and kept
 * in a field, so switching tabs keeps the earlier instances. The subscription made in initEvent is
 * stored in disposable and disposed in onDestroy.
 */
package com.sollevia.linkim.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.entity.RxBusRechargeEntity;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.http.res.ResAbout;
import com.sollevia.linkim.http.res.ResMsg;
import com.sollevia.linkim.module.home.contract.HomeContract;
import com.sollevia.linkim.module.home.contract.impl.HomePresenter;
import com.sollevia.linkim.module.home.fragment.CartFragment;
import com.sollevia.linkim.module.home.fragment.MineFragment;
import com.sollevia.linkim.module.home.fragment.RechargeFragment;
import com.sollevia.linkim.module.home.fragment.ShopFragment;
import com.sollevia.linkim.utils.RxBus2;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class HomeActivity extends BaseActivity<HomeContract.Presenter> implements HomeContract.View {
    /**
     * Each tab fragment field stays null until its tab is first shown; showFragment and
     * hideFragment use null to tell an unadded fragment from one already in the container.
     */
    RechargeFragment rechargeFragment;
    CartFragment cartFragment;
    MineFragment mineFragment;

    /**
     * Assigned in initView, and every showFragment call depends on it, so no tab can be shown
     * before initView has run.
     */
    private FragmentManager fragmentManager;
    /**
     * Replaced by a fresh transaction on every showFragment call and committed at the end of that
     * call; it is not reused across calls.
     */
    private FragmentTransaction fragmentTransaction;
    @BindView(R.id.home_im2)
    ImageView mShopIm;
    @BindView(R.id.home_tv2)
    TextView mShopTv;
    @BindView(R.id.home_tv3)
    TextView mRechagreTv;
    @BindView(R.id.home_im4)
    ImageView mCartIm;
    @BindView(R.id.home_tv4)
    TextView mCartTv;
    @BindView(R.id.home_im5)
    ImageView mMineIm;
    @BindView(R.id.home_tv5)
    TextView mMineTv5;
    ShopFragment shopFragment;
    private static boolean isExit = false;
    /**
     * Holds the RxBus2 subscription handed over in onSubscribe; it stays null if initEvent never
     * subscribed, which is why onDestroy checks it.
     */
    private Disposable disposable;

    /**
     * The id extra picks the first tab: 0 shop, 1 recharge, 2 cart, 3 mine. Any other value
     * reaches showFragment with no matching case, so no fragment is shown and the bar colors are
     * not set.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, HomeActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected boolean getretunData() {
        return true;
    }


    @Override
    protected void onDestroy() {
        // The recharge-event subscription ends with the screen.
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void initView() {
        fragmentManager = getSupportFragmentManager();
        // Without the extra, index keeps its default 0 and the shop tab opens.
        if (getIntent() != null) {
            index = getIntent().getIntExtra("id", 0);
        }
        showFragment(index);
    }

    @Override
    public void initData() {

    }

    /**
     * Each posted RxBusRechargeEntity switches the screen to the recharge tab.
     * observeOn(mainThread) is needed because showFragment changes views and commits fragment
     * transactions. Errors and completion are ignored.
     */
    @Override
    public void initEvent() {
        //订阅一个充值的消息
        RxBus2.getInstance().toObservable(RxBusRechargeEntity.class).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<RxBusRechargeEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Keeping d lets onDestroy end the subscription, so later events no longer reach a
                // destroyed screen.
                disposable = d;
            }

            @Override
            public void onNext(RxBusRechargeEntity rxBusRechargeEntity) {
                showFragment(1);
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    public void getData() {

    }

    @Override
    public HomeContract.Presenter createPresenter() {
        return new HomePresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_home;
    }


    @Override
    public void setPresenter(HomeContract.Presenter presenter) {

    }

    @Override
    public void setAboutInfo(ResAbout about) {

    }

    @Override
    public void setResMsgInfo(List<ResMsg> data) {

    }

    /**
     * index holds only the tab chosen at launch; fragmentIndex is overwritten with the tab passed
     * to each showFragment call.
     */
    private int index = 0;
    private int fragmentIndex = 0;

    @OnClick({R.id.home_rel, R.id.home_shop_rel, R.id.home_recharge_rel, R.id.home_cart_rel, R.id.home_mine_rel
    })
    @Override
    public void onClick(View v) {
        // home_rel closes the screen; the other four ids map to tab numbers 0 to 3 in bottom-bar
        // order.
        switch (v.getId()) {
            case R.id.home_rel:
                finish();
                break;
            case R.id.home_shop_rel:
                showFragment(0);
                break;

            case R.id.home_recharge_rel:
                showFragment(1);
                break;
            case R.id.home_cart_rel:
                showFragment(2);
                break;
            case R.id.home_mine_rel:
                showFragment(3);
                break;

        }

    }

    /**
     * Example: with shop and recharge already created, showFragment(2) hides both, marks the cart
     * icon and text as focused, then creates a CartFragment and adds it to the container. A later
     * showFragment(2) only shows that same instance again.
     */
    private void showFragment(int index) {
        this.fragmentIndex = index;
        fragmentTransaction = fragmentManager.beginTransaction();
        // Hiding everything first keeps exactly one fragment visible. Showing the target after
        // hiding it in the same transaction leaves it visible, because operations apply in order.
        hideFragment(fragmentTransaction);
        changedbottommenu(fragmentIndex);
        switch (index) {
            case 0:
                if (shopFragment != null) {
                    fragmentTransaction.show(shopFragment);
                } else {
                    shopFragment = new ShopFragment();
                    fragmentTransaction.add(R.id.container, shopFragment);
                }
                break;
            case 1:
                if (rechargeFragment != null) {
                    fragmentTransaction.show(rechargeFragment);
                } else {
                    rechargeFragment = new RechargeFragment();
                    fragmentTransaction.add(R.id.container, rechargeFragment);
                }
                break;
            case 2:
                if (cartFragment != null) {
                    fragmentTransaction.show(cartFragment);
                } else {
                    cartFragment = new CartFragment();
                    fragmentTransaction.add(R.id.container, cartFragment);
                }
                break;
            case 3:
                if (mineFragment != null) {
                    fragmentTransaction.show(mineFragment);
                } else {
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.container, mineFragment);
                }
                break;
        }
        // commitAllowingStateLoss lets the switch go through even after the activity state has
        // been saved, for example when a recharge event arrives in the background. A plain commit
        // would throw IllegalStateException there.
        fragmentTransaction.commitAllowingStateLoss();
    }

    /**
     * Null checks matter here: hiding a fragment that was never added to the manager is not
     * possible, so only created fragments are hidden.
     */
    private void hideFragment(FragmentTransaction fragmentTransaction) {
        if (mineFragment != null) {
            fragmentTransaction.hide(mineFragment);
        }
        if (cartFragment != null) {
            fragmentTransaction.hide(cartFragment);
        }
        if (rechargeFragment != null) {
            fragmentTransaction.hide(rechargeFragment);
        }
        if (shopFragment != null) {
            fragmentTransaction.hide(shopFragment);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    private void exit() {
        if (!isExit) {
            isExit = true;
            Toast.makeText(this, "再按一退出程序", Toast.LENGTH_SHORT).show();
            handler.sendEmptyMessageDelayed(0, 2000);
        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * Each case sets all seven bound views: the selected tab gets its focus drawable and red text,
     * the others their plain drawable and black text. The recharge tab has only a text view bound,
     * so for tab 1 just mRechagreTv turns red. Example: case 3 sets ic_mine2_focus and a red
     * mMineTv5, and resets shop and cart to plain.
     */
    private void changedbottommenu(int fragmentIndex) {

        // No default case, so an index outside 0 to 3 leaves every color and icon as it was.
        switch (fragmentIndex) {
            case 0:
                mCartIm.setImageResource(R.drawable.ic_shopcar2);
                mCartTv.setTextColor(getResources().getColor(R.color.text_normal_black));
                mRechagreTv.setTextColor(getResources().getColor(R.color.text_normal_black));
                mShopIm.setImageResource(R.drawable.ic_mall2_focus);
                mShopTv.setTextColor(getResources().getColor(R.color.text_normal_red));
                mMineIm.setImageResource(R.drawable.ic_mine2);
                mMineTv5.setTextColor(getResources().getColor(R.color.text_normal_black));
                break;
            case 1:
                mCartIm.setImageResource(R.drawable.ic_shopcar2);
                mCartTv.setTextColor(getResources().getColor(R.color.text_normal_black));
                mRechagreTv.setTextColor(getResources().getColor(R.color.text_normal_red));
                mShopIm.setImageResource(R.drawable.ic_mall2);
                mShopTv.setTextColor(getResources().getColor(R.color.text_normal_black));
                mMineIm.setImageResource(R.drawable.ic_mine2);
                mMineTv5.setTextColor(getResources().getColor(R.color.text_normal_black));
                break;
            case 2:
                mCartIm.setImageResource(R.drawable.ic_shopcar2_focus);
                mCartTv.setTextColor(getResources().getColor(R.color.text_normal_red));
                mRechagreTv.setTextColor(getResources().getColor(R.color.text_normal_black));
                mShopIm.setImageResource(R.drawable.ic_mall2);
                mShopTv.setTextColor(getResources().getColor(R.color.text_normal_black));
                mMineIm.setImageResource(R.drawable.ic_mine2);
                mMineTv5.setTextColor(getResources().getColor(R.color.text_normal_black));
                break;
            case 3:
                mCartIm.setImageResource(R.drawable.ic_shopcar2);
                mCartTv.setTextColor(getResources().getColor(R.color.text_normal_black));
                mRechagreTv.setTextColor(getResources().getColor(R.color.text_normal_black));
                mShopIm.setImageResource(R.drawable.ic_mall2);
                mShopTv.setTextColor(getResources().getColor(R.color.text_normal_black));
                mMineIm.setImageResource(R.drawable.ic_mine2_focus);
                mMineTv5.setTextColor(getResources().getColor(R.color.text_normal_red));
                break;

        }
    }

}
