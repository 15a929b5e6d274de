/*
 * Shows a two-list category screen: category types on one side and the contents of the selected
 * type on the other. initData reads an optional "id" extra and asks the presenter for types.
 * setTypeData selects the type whose id matches, or the first one, and requests its contents,
 * which arrive in setContentData. Tapping a type reloads contents for that type, and tapping a
 * content item opens HomeGoodsDetailActivity with its id. The search bar opens HomeSearchActivity.
 */
package com.sollevia.linkim.module.home;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.sollevia.linkim.R;
import com.sollevia.linkim.framework.BaseActivity;
import com.sollevia.linkim.module.home.adpter.CategoryContentAdpter;
import com.sollevia.linkim.module.home.adpter.CategoryTypeAdpter;
import com.sollevia.linkim.module.home.contract.HomeCategoryContract;
import com.sollevia.linkim.module.home.contract.impl.HomeCategoryPresenter;
import com.sollevia.linkim.module.home.entity.CategoryContentEntity;
import com.sollevia.linkim.module.home.entity.CategoryTypeEntity;
import com.sollevia.linkim.utils.Constans;

import java.util.List;

public class HomeCategoryActivity extends BaseActivity<HomeCategoryContract.Presenter> implements HomeCategoryContract.View {
    @BindView(R.id.fragment_one_search_L)
    RelativeLayout fragmentOneSearchL;
    @BindView(R.id.type_recy)
    RecyclerView mTypeRecy;
    @BindView(R.id.content_recy)
    RecyclerView mContentRecy;

    /**
     * Passes a type id to preselect; the overload without it leaves id at 0.
     */
    public static void start(Context context, int id) {
        Intent intent = new Intent(context, HomeCategoryActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    CategoryTypeAdpter mAdp;
    CategoryContentAdpter mContentAdp;

    @Override
    protected boolean getretunData() {
        return true;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, HomeCategoryActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void initTitle() {
        hideTitleView();
    }

    @Override
    public void initView() {
        // On API 19 and up, pads the search bar's top by Constans.P_STATUSBAR_HEIGHT.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            fragmentOneSearchL.setPadding(0, Constans.P_STATUSBAR_HEIGHT, 0, 0);
        }
        mAdp = new CategoryTypeAdpter(this);
        mTypeRecy.setAdapter(mAdp);
        mTypeRecy.setLayoutManager(new LinearLayoutManager(this));
        mContentAdp = new CategoryContentAdpter(this);
        mContentRecy.setAdapter(mContentAdp);
        mContentRecy.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // id must be set here, before the type list arrives, because setTypeData matches against
        // it.
        if (getIntent() != null) {
            id = getIntent().getIntExtra("id", 0);
        }
        mPresenter.getTypeData();
    }

    @Override
    public void initEvent() {
        mAdp.setCategoryTypeListener(new CategoryTypeAdpter.CategoryTypeListener() {
            @Override
            public void onItemClick(CategoryTypeEntity entity) {
                mPresenter.getContentData(entity.getId());
            }
        });

        mContentAdp.setCategoryContentListener(new CategoryContentAdpter.CategoryContentListener() {
            @Override
            public void onItemClick(CategoryContentEntity entity) {
                HomeGoodsDetailActivity.start(HomeCategoryActivity.this, entity.getId());
            }
        });
    }

    @Override
    public void getData() {

    }

    @Override
    public HomeCategoryContract.Presenter createPresenter() {
        return new HomeCategoryPresenter(this);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_category;
    }


    @Override
    public void setPresenter(HomeCategoryContract.Presenter presenter) {

    }

    @OnClick({R.id.icon_back, R.id.category_search_lin})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.icon_back:
                finish();
                break;
            case R.id.category_search_lin:
                HomeSearchActivity.start(this);
                break;
        }
    }

    private int id = 0;

    /**
     * The list is searched in order for the first type with a matching id. Example: ids [3, 7, 9]
     * with id 7 give postion 1, while id 5 matches nothing and falls back to postion 0. An empty
     * list makes data.get(0) throw IndexOutOfBoundsException.
     */
    @Override
    public void setTypeData(List<CategoryTypeEntity> data) {
        int postion = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getId() == id) {
                postion = i;
                break;
            }
        }
        mAdp.setSelectData(data.get(postion));
        mAdp.setData(data);
        // Requests contents for the same type the adapter marks as selected, so both lists agree
        // on the first load.
        mPresenter.getContentData(data.get(postion).getId());
    }

    @Override
    public void setContentData(List<CategoryContentEntity> data) {
        mContentAdp.setData(data);
    }
}
