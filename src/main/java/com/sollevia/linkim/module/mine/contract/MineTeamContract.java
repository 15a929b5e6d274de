/*
 * Pairs three Presenter calls that take no arguments with five View setters, so the setters do not
 * map one to one onto the requests.
 */
package com.sollevia.linkim.module.mine.contract;

import com.sollevia.linkim.framework.BasePresenter;
import com.sollevia.linkim.framework.BaseView;
import com.sollevia.linkim.http.res.ResTeamTotal;
import com.sollevia.linkim.module.mine.entity.TeamEntity;

import java.util.List;

public class MineTeamContract {
    public interface View extends BaseView<Presenter> {

        void setMyTeamTotal(ResTeamTotal data);

        /**
         * Takes the same List of TeamEntity as the other three list setters, so the types alone do
         * not tell them apart.
         */
        void setJTZC(List<TeamEntity> data);

        void setZTZC(List<TeamEntity> data);

        void setJTData(List<TeamEntity> data);

        void setZTData(List<TeamEntity> data);
    }

    public interface Presenter extends BasePresenter {
        void getMyTeam();

        void getJTData();

        void getZTData();
    }
}
