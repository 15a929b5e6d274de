/*
 * Factory that produces one banner view holder of the given type.
 */
package com.sollevia.linkim.weight.banner.holder;

public interface MZHolderCreator<VH extends MZViewHolder> {
    /**
     * 创建ViewHolder
     */
    VH createViewHolder();
}
