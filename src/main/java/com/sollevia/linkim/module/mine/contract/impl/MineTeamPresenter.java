/*
 * Presenter for a team screen. getMyTeam fetches a team total, hands it to the view, then converts
 * up to four member lists in the reply into TeamEntity lists, each sent to its own view setter.
 * getZTData and getJTData instead build five fixed entries locally and use the same setters as two
 * of those lists. The request runs on an io thread and is observed on the Android main thread
 * through HttpObserver with the shared CompositeDisposable, which detch disposes before dropping
 * the view.
 */
package com.sollevia.linkim.module.mine.contract.impl;

import com.sollevia.linkim.framework.HttpObserver;
import com.sollevia.linkim.http.Request;
import com.sollevia.linkim.http.res.ResTeamTotal;
import com.sollevia.linkim.module.mine.contract.MineTeamContract;
import com.sollevia.linkim.module.mine.entity.TeamEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class MineTeamPresenter implements MineTeamContract.Presenter {
    /**
     * Cleared by detch. Every view call in getMyTeam is guarded separately, while the list mapping
     * runs whether or not a view is attached.
     */
    private MineTeamContract.View mContractView;
    /**
     * Shared with the HttpObserver of getMyTeam and nulled after disposal in detch.
     */
    private CompositeDisposable disposable;

    public MineTeamPresenter(MineTeamContract.View view) {
        this.mContractView = view;
        this.disposable = new CompositeDisposable();
    }

    @Override
    public void start() {

    }

    @Override
    public void getZTData() {
        List<TeamEntity> data = new ArrayList<>();
        // Five entries, ids 0 to 4. Each name is a fixed prefix plus its index, for example index
        // 3 gives the prefix followed by "3", and every entry has the same fixed time string.
        for (int i = 0; i < 5; i++) {
            TeamEntity entity = new TeamEntity();
            entity.setIconurl("");
            entity.setId(i);
            entity.setName("团子小姐姐" + String.valueOf(i));
            entity.setTime("2018-12-12");
            data.add(entity);
        }
        if (mContractView != null) {
            mContractView.setZTData(data);
        }
    }

    @Override
    public void getJTData() {
        List<TeamEntity> data = new ArrayList<>();
        // Builds the same five entries as getZTData but sends them to setJTData.
        for (int i = 0; i < 5; i++) {
            TeamEntity entity = new TeamEntity();
            entity.setIconurl("");
            entity.setId(i);
            entity.setName("团子小姐姐" + String.valueOf(i));
            entity.setTime("2018-12-12");
            data.add(entity);
        }
        if (mContractView != null) {
            mContractView.setJTData(data);
        }
    }

    @Override
    public void getMyTeam() {
        // One request feeds five view setters in a fixed order: setMyTeamTotal, setZTData,
        // setZTZC, setJTData, setJTZC.
        Request.getIntence().getTeamTotal()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new HttpObserver<ResTeamTotal>(mContractView,disposable,true) {
                    @Override
                    public void onNext(ResTeamTotal resTeamTotal) {
                        if (mContractView!=null)
                        {
                            // The total goes to the view before any list is checked, so it is
                            // delivered even when all four lists are absent.
                            mContractView.setMyTeamTotal(resTeamTotal);
                        }
                        // Each of the four lists is optional and skipped when null, so its setter
                        // is not called at all. An empty but present list still sends an empty
                        // list. getList() itself is dereferenced without a null check.
                        if (resTeamTotal.getList().getDirect_m()!=null)
                        {
                            // Every list maps the same five fields: id, create_time to time,
                            // nickname to name, head to iconurl, and recharge_money.
                            List<TeamEntity> data = new ArrayList<>();
                            for (int i = 0;i<resTeamTotal.getList().getDirect_m().size();i++)
                            {
                                ResTeamTotal.ListBean.DirectMBean entityInfo = resTeamTotal.getList().getDirect_m().get(i);
                                TeamEntity entity = new TeamEntity();
                                entity.setId(entityInfo.getId());
                                entity.setTime(entityInfo.getCreate_time());
                                entity.setName(entityInfo.getNickname());
                                entity.setIconurl(entityInfo.getHead());
                                entity.setRecharge_money(entityInfo.getRecharge_money());
                                data.add(entity);
                            }
                            if (mContractView!=null)
                            {
                                mContractView.setZTData(data);
                            }
                        }
                        // direct_um feeds setZTZC, while direct_m above feeds setZTData.
                        if (resTeamTotal.getList().getDirect_um()!=null)
                        {
                            List<TeamEntity> data = new ArrayList<>();
                            for (int i = 0;i<resTeamTotal.getList().getDirect_um().size();i++)
                            {
                                ResTeamTotal.ListBean.DirectUmBean entityInfo = resTeamTotal.getList().getDirect_um().get(i);
                                TeamEntity entity = new TeamEntity();
                                entity.setId(entityInfo.getId());
                                entity.setTime(entityInfo.getCreate_time());
                                entity.setName(entityInfo.getNickname());
                                entity.setIconurl(entityInfo.getHead());
                                entity.setRecharge_money(entityInfo.getRecharge_money());
                                data.add(entity);
                            }
                            if (mContractView!=null)
                            {
                                mContractView.setZTZC(data);
                            }
                        }
                        // indirect_m feeds setJTData, the same setter getJTData uses for its fixed
                        // entries.
                        if (resTeamTotal.getList().getIndirect_m()!=null)
                        {
                            List<TeamEntity> data = new ArrayList<>();
                            for (int i = 0;i<resTeamTotal.getList().getIndirect_m().size();i++)
                            {
                                ResTeamTotal.ListBean.IndirectMBean entityInfo = resTeamTotal.getList().getIndirect_m().get(i);
                                TeamEntity entity = new TeamEntity();
                                entity.setId(entityInfo.getId());
                                entity.setTime(entityInfo.getCreate_time());
                                entity.setName(entityInfo.getNickname());
                                entity.setIconurl(entityInfo.getHead());
                                entity.setRecharge_money(entityInfo.getRecharge_money());
                                data.add(entity);
                            }
                            if (mContractView!=null)
                            {
                                mContractView.setJTData(data);
                            }

                        }
                        // indirect_um feeds setJTZC, the last setter called for a reply.
                        if (resTeamTotal.getList().getIndirect_um()!=null)
                        {
                            List<TeamEntity> data = new ArrayList<>();
                            for (int i = 0;i<resTeamTotal.getList().getIndirect_um().size();i++)
                            {
                                ResTeamTotal.ListBean.IndirectUmBean entityInfo = resTeamTotal.getList().getIndirect_um().get(i);
                                TeamEntity entity = new TeamEntity();
                                entity.setId(entityInfo.getId());
                                entity.setTime(entityInfo.getCreate_time());
                                entity.setName(entityInfo.getNickname());
                                entity.setIconurl(entityInfo.getHead());
                                entity.setRecharge_money(entityInfo.getRecharge_money());
                                data.add(entity);
                            }
                            if (mContractView!=null)
                            {
                                mContractView.setJTZC(data);
                            }
                        }
                    }
                });
    }

    @Override
    public void detch() {
        // The disposable is disposed only once. Later calls only clear the view.
        if (disposable != null) {
            disposable.dispose();
            disposable = null;
        }
        mContractView = null;
    }
}
