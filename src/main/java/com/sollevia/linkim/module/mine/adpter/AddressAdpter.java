/*
 * Binds address rows (name, phone, address) with an edit icon, a default-address check box and a
 * delete button that is revealed by sliding the row. mSelectData holds the shared selection:
 * setSelectData, check and isSelect keep it to at most one entity, and each bind sets the check
 * box from it. Taps are reported through AddressListener, except delete, which goes to
 * SildeItemListener, and a tap does nothing while its listener is null. The holder implements
 * SlideSwapAction by giving the sliding view and an 84 dp action width.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.mine.entity.AddressEntity;
import com.sollevia.linkim.utils.BaseAdpter;
import com.sollevia.linkim.weight.slideswaphelper.SlideSwapAction;

import java.util.ArrayList;
import java.util.List;

public class AddressAdpter extends BaseAdpter<AddressEntity,AddressAdpter.AddressHolder> {

    /**
     * Holds zero or one entity, because both writers clear it before adding. Membership is tested
     * with contains, so it follows AddressEntity's equals.
     */
    private List<AddressEntity> mSelectData;

    private AddressListener listener;
    private SildeItemListener sildeItemListener;


    /**
     * Replaces the selection with entity; the next bind of each row reads it to set the check box.
     */
    public void setSelectData(AddressEntity entity) {
        mSelectData.clear();
        mSelectData.add(entity);

    }

    public AddressAdpter(Context context) {
        super(context);
        mSelectData=new ArrayList<>();
    }

    @Override
    public AddressHolder getViewHolder(View itemView, int itemType) {
        return new AddressHolder(itemView);
    }

    @Override
    public void createData(AddressHolder holder, final AddressEntity data) {
        holder.update(data);

        holder.mEditIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onEdit(data);
                }
            }
        });
        holder.mContentLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemClick(data);
                }
            }
        });

        holder.mCheckMoren.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // check both tests and updates the selection. A tap on an unselected entry makes
                // it the only selection and reports false; a tap on the selected entry reports
                // true and leaves it selected.
                boolean isSelect= check(data);
                if (listener != null) {
                    listener.onMorenClick(data,isSelect);
                }
            }
        });

        holder.mDeleteIm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sildeItemListener!=null){
                    sildeItemListener.onDeleteClick(data);
                }
            }
        });


    }

    /**
     * Converts dp to pixels, rounding to the nearest pixel: at density 1.33, 84 dp gives 111.72 +
     * 0.5 = 112.22, which is cast to 112.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }


    /**
     * Looks up its views once in the constructor; update refills the text and check state on every
     * bind.
     */
    class AddressHolder extends RecyclerView.ViewHolder implements SlideSwapAction  {
        private TextView mNameTv;
        private TextView mPhoneTv;
        private TextView mAddressTv;
        private RelativeLayout mSidleView;
        private LinearLayout mSildeItem;
        private RelativeLayout mContentLin;
        private ImageView mEditIm;
        private CheckBox mCheckMoren;
        private ImageView mDeleteIm;

        public AddressHolder(View itemView) {
            super(itemView);

            mNameTv = (TextView) itemView.findViewById(R.id.address_nick_name);
            mPhoneTv = (TextView) itemView.findViewById(R.id.address_phone);
            mAddressTv = (TextView) itemView.findViewById(R.id.address_address_tv);
            mSidleView = (RelativeLayout) itemView.findViewById(R.id.slide_itemView);
            mSildeItem=itemView.findViewById(R.id.item_sidle);
            mContentLin=itemView.findViewById(R.id.slide_lin);
            mEditIm=itemView.findViewById(R.id.edit_im);
            mCheckMoren=itemView.findViewById(R.id.check_default);
            mDeleteIm=itemView.findViewById(R.id.content_agree);
        }

        public void update(AddressEntity data){
            mNameTv.setText(data.getName());
            mPhoneTv.setText(data.getPhone());
            mAddressTv.setText(data.getAddress());

            // The check state is set both ways so a recycled view never keeps the tick of the
            // entity it showed before.
            if(isSelect(data)){
                mCheckMoren.setChecked(true);
            }else{
                mCheckMoren.setChecked(false);
            }


        }

        @Override
        public float getActionWidth() {
            // Width in pixels of the area revealed by sliding: 84 dp at this screen's density.
            return dip2px(mContext, 84f);
        }

        @Override
        public View ItemView() {
            // The slide_itemView layout is the view that this holder gives through
            // SlideSwapAction.
            return mSidleView;
        }

    }

    public void setSildeItemListener(SildeItemListener sildeItemListener) {
        this.sildeItemListener = sildeItemListener;
    }

    public void setAddressListener(AddressListener addressListener) {
        this.listener=addressListener;
    }

    /**
     * Returns whether data was already the selection; if it was not, data becomes the only
     * selected entity.
     */
    private boolean check(AddressEntity data) {
        if(mSelectData.contains(data)){
            return true;
        }
        mSelectData.clear();
        mSelectData.add(data);
        return false;
    }

    private boolean isSelect(AddressEntity data) {
        if(mSelectData.contains(data)){
            return true;
        }
        return false;
    }


    @Override
    public int getLayout() {
        return R.layout.item_address_list;
    }


    public interface SildeItemListener{
         void onDeleteClick(AddressEntity data);
    }


    public interface AddressListener{
        void onItemClick(AddressEntity data);
        void onEdit(AddressEntity data);
        void onMorenClick(AddressEntity data,boolean isSelect);
    }

}
