/*
 * Runs the shopping-cart screen: it loads cart rows through the presenter, shows them in a
 * RecyclerView through CartAdpter, and keeps the select-all CheckBox and the total-price label in
 * step with the adapter's selection. Adapter callbacks for per-row checks and quantity changes
 * report to the presenter, and then the total is recomputed from the adapter's selected list.
 * Button clicks start a checkout or a delete request, each built from the selected rows. Presenter
 * callbacks then refill the adapter, open the order screen or reload the cart, and the cart is
 * fetched again each time the fragment is unhidden.
 */
package com.sollevia.linkim.module.home.fragment;

import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseFragment;
import com.sollevia.linkim.http.req.ReqCartDelete;
import com.sollevia.linkim.http.req.ReqCartJieSuan;
import com.sollevia.linkim.http.res.ResBuyResults;
import com.sollevia.linkim.module.home.HomeSubmitOrderActivity;
import com.sollevia.linkim.module.home.adpter.CartAdpter;
import com.sollevia.linkim.module.home.contract.CartContract;
import com.sollevia.linkim.module.home.contract.impl.CartPresenter;
import com.sollevia.linkim.module.home.entity.CartEntity;
import com.sollevia.linkim.utils.CommonUtils;
import com.sollevia.linkim.utils.Constans;

import java.util.ArrayList;
import java.util.List;

public class CartFragment extends BaseFragment<CartContract.Presenter> implements CartContract.View {

    @BindView(R.id.cart_recy)
    RecyclerView mCartRecy;
    @BindView(R.id.cart_total_money_tv)
    TextView mTotalMoneyTv;
    @BindView(R.id.item_order_icon_check)
    CheckBox mSelectAllCheck;
    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.cart_qingkong_tv)
    TextView mQingKongTv;
    @BindView(R.id.jiage_lin)
    LinearLayout mJiageLin;//合计金额布局

    CartAdpter mAdp;
    private boolean isCheck = false;
    private boolean isEdit = false;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_cart;
    }

    @Override
    protected void initView(View v) {
        // On KitKat and later the search bar's top padding is set to the status-bar height, which
        // pushes its content below the status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
        mAdp = new CartAdpter(getHolderActivity());
        mCartRecy.setLayoutManager(new LinearLayoutManager(getHolderActivity()));
        mCartRecy.setAdapter(mAdp);
        // Turning off focus on the list means it does not take focus when its data is set.
        mCartRecy.setFocusable(false);
    }

    @Override
    protected void initData() {
        mPresenter.getCart();

    }

    @Override
    protected void initEvent() {
        mAdp.setCartListener(new CartAdpter.CartListener() {
            @Override
            public void onCheck(CartEntity data) {
                // The presenter is told about the toggle first; the checkbox and total below are
                // then read back from the adapter's current selection.
                mPresenter.cartGoodsCheck(data.getId());
                // If both lists are empty the sizes match, so the select-all box is shown checked.
                if (mAdp.getAllSelect().size() == mAdp.getAllData().size()) {
                    mSelectAllCheck.setChecked(true);
                } else {
                    mSelectAllCheck.setChecked(false);
                }
                if (mAdp.getAllSelect().size() == 0) {
                    // An empty selection writes the literal "0.00" instead of formatting a zero
                    // through CommonUtils.
                    mTotalMoneyTv.setText("0.00");
                } else {
                    // Rows with an empty price string are skipped. For example, price "12.50" with
                    // quantity 2 plus price "3" with quantity 1 gives 25.0 + 3.0 = 28.0.
                    double moneyAll = 0;
                    for (int i = 0; i < mAdp.getAllSelect().size(); i++) {
                        CartEntity otem = mAdp.getAllSelect().get(i);
                        if (!TextUtils.isEmpty(otem.getPrice())) {
                            double djPrice = Double.valueOf(otem.getPrice());
                            double money = djPrice * (double) mAdp.getAllSelect().get(i).getCurrentnum();
                            moneyAll += money;
                        }
                    }
                    mTotalMoneyTv.setText(CommonUtils.doubleToString(moneyAll));

                }
            }

            @Override
            public void onStockAddOrLess(CartEntity data) {
                // The total covers only selected rows, so changing the quantity of an unselected
                // row leaves it unchanged. With nothing selected it formats 0 rather than writing
                // "0.00".
                double moneyAll = 0;
                for (int i = 0; i < mAdp.getAllSelect().size(); i++) {
                    CartEntity otem = mAdp.getAllSelect().get(i);
                    if (!TextUtils.isEmpty(otem.getPrice())) {
                        double djPrice = Double.valueOf(otem.getPrice());
                        double money = djPrice * (double) mAdp.getAllSelect().get(i).getCurrentnum();
                        moneyAll += money;
                    }
                }
                mTotalMoneyTv.setText(CommonUtils.doubleToString(moneyAll));
                // The presenter receives the row id and the quantity that the adapter has already
                // stored on the entity.
                mPresenter.cartGoodsNunChanged(data.getId(), data.getCurrentnum());
            }
        });
    }

    @OnClick({R.id.cart_delete, R.id.cart_submit_tv, R.id.item_order_icon_check, R.id.cart_qingkong_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.item_order_icon_check:
                // The CheckBox has already toggled itself on click, so its state is set
                // explicitly. Nothing or some selected means select all; everything selected means
                // clear all.
                if (mAdp.getAllSelect().size() == 0) {
                    isCheck = true;
                    mSelectAllCheck.setChecked(true);
                } else if (mAdp.getAllSelect().size() == mAdp.getAllData().size()) {
                    isCheck = false;
                    mSelectAllCheck.setChecked(false);
                } else {
                    isCheck = true;
                    mSelectAllCheck.setChecked(true);
                }
                mAdp.checkAll(isCheck);
                if (mAdp.getAllSelect().size() == 0) {
                    mTotalMoneyTv.setText("0.00");
                } else {
                    double moneyAll = 0;
                    for (int i = 0; i < mAdp.getAllSelect().size(); i++) {
                        CartEntity otem = mAdp.getAllSelect().get(i);
                        if (!TextUtils.isEmpty(otem.getPrice())) {
                            double djPrice = Double.valueOf(otem.getPrice());
                            double money = djPrice * (double) mAdp.getAllSelect().get(i).getCurrentnum();
                            moneyAll += money;
                        }
                    }
                    mTotalMoneyTv.setText(CommonUtils.doubleToString(moneyAll));
                }
                break;
            case R.id.cart_submit_tv:
                // A toast is shown in place of a request when nothing is selected. The delete
                // branch below does the same.
                if (mAdp.getAllSelect().size() == 0) {
                    showToast("请先选择商品");
                } else {//立即购买下单
                    List<Integer> id = new ArrayList<>();
                    ReqCartJieSuan responBean = new ReqCartJieSuan();
                    for (int i = 0; i < mAdp.getAllSelect().size(); i++) {
                        // Checkout sends each row's cart id, while delete sends getId. These are
                        // two different identifiers of the same entity.
                        id.add(mAdp.getAllSelect().get(i).getCart_id());
                    }
                    responBean.setCart_id(id);
                    // is_cart is set to 1 for every checkout started from this screen.
                    responBean.setIs_cart(1);
                    mPresenter.jiesuan(responBean);
                }
                break;
            case R.id.cart_delete:
                if (mAdp.getAllSelect().size() == 0) {
                    showToast("请先选择商品");
                } else {
                    List<Integer> id = new ArrayList<>();
                    for (int i = 0; i < mAdp.getAllSelect().size(); i++) {
                        id.add(mAdp.getAllSelect().get(i).getId());
                    }
                    ReqCartDelete responBean = new ReqCartDelete();
                    responBean.setIds(id);
                    mPresenter.cartGoodsDelete(responBean);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected CartContract.Presenter createPresenter() {
        return new CartPresenter(this);
    }

    @Override
    public void setPresenter(CartContract.Presenter presenter) {
    }

    @Override
    public void setCartData(List<CartEntity> allData, List<CartEntity> selectData) {
        // The selection is handed to the adapter before the rows, so getAllSelect already holds
        // the new list when the total is computed below.
        mAdp.setSelectData(selectData);
        mAdp.setData(allData);
        // isCheck is only set here when everything is selected. The select-all click branches
        // assign it again before using it.
        if (selectData.size() == allData.size()) {
            isCheck = true;
            mSelectAllCheck.setChecked(true);
        } else {
            mSelectAllCheck.setChecked(false);
        }
        double moneyAll = 0;
        for (int i = 0; i < mAdp.getAllSelect().size(); i++) {
            CartEntity otem = mAdp.getAllSelect().get(i);
            if (!TextUtils.isEmpty(otem.getPrice())) {
                double djPrice = Double.valueOf(otem.getPrice());
                double money = djPrice * (double) mAdp.getAllSelect().get(i).getCurrentnum();
                moneyAll += money;
            }
        }
        mTotalMoneyTv.setText(CommonUtils.doubleToString(moneyAll));

    }

    @Override
    public void setGoodsDeleteResults() {
        showToast("删除成功");
        // After a delete succeeds the whole cart is fetched again instead of rows being removed
        // locally.
        mPresenter.getCart();

    }

    @Override
    public void setbuyImmediately(ResBuyResults data) {
        // The checkout result object is passed straight to HomeSubmitOrderActivity.start without
        // changes.
        HomeSubmitOrderActivity.start(getHolderActivity(), data);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Each time the fragment becomes visible again it fetches the cart, so changes made on
        // other screens are picked up.
        if (!hidden) {
            mPresenter.getCart();
        }
    }
}
