package com.sollevia.linkim.http.req;

import java.util.List;

/**
 * Cart delete request: the cart ids to remove.
 */
public class ReqCartDelete {

    private List<Integer> ids;

    public List<Integer> getIds() {
        return ids;
    }

    public void setIds(List<Integer> ids) {
        this.ids = ids;
    }
}
