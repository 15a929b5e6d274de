/*
 * Binds message rows with content and time text, and reports a tap on a row to MessageListener
 * with only that message's id. The listener is read at click time, so setting it after the rows
 * are bound still takes effect, and a tap does nothing while it is null.
 */
package com.sollevia.linkim.module.mine.adpter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sollevia.linkim.R;
import com.sollevia.linkim.module.mine.entity.MessageEntity;
import com.sollevia.linkim.utils.BaseAdpter;

public class MessageCenterAdpter extends BaseAdpter<MessageEntity, MessageCenterAdpter.MessageCenterHolder> {

    private MessageListener listener;

    public MessageCenterAdpter(Context context) {
        super(context);
    }

    @Override
    public MessageCenterHolder getViewHolder(View itemView,int itemType) {
        return new MessageCenterHolder(itemView);
    }

    @Override
    public void createData(MessageCenterHolder holder, final MessageEntity data) {
        holder.update(data);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(listener!=null){
                    listener.onItemClick(data.getId());
                }
            }
        });

    }

    class MessageCenterHolder extends RecyclerView.ViewHolder {
        private TextView mContentTv;
        private TextView mTimeTv;


        public MessageCenterHolder(View itemView) {
            super(itemView);

            mContentTv=itemView.findViewById(R.id.item_message_content_tv);
            mTimeTv=itemView.findViewById(R.id.item_message_time_tv);

        }

        public void update(MessageEntity messageEntity){
            mContentTv.setText(messageEntity.getContent());
            mTimeTv.setText(messageEntity.getTime());
        }

    }

    public void setMessageListener(MessageListener listener) {
        this.listener=listener;
    }

    @Override
    public int getLayout() {
        return R.layout.item_message;
    }

    public interface MessageListener{
        /**
         * Receives the message id from getId, not the entity.
         */
        void onItemClick(int data);
    }

}
