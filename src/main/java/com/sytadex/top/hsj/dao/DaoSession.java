/*
 * Binds one DAO per entity type to a single database handle and keeps a per-session identity scope
 * for each. The constructor copies each DAO's config from the map a DaoMaster built, sets up its
 * identity scope with the requested type, creates the DAO with that config and this session, and
 * then registers the DAO under its entity class. The getters hand out these same instances for the
 * session's life, and clear() empties every scope the configs hold.
 */
package com.sytadex.top.hsj.dao;

import com.sytadex.top.hsj.bean.db.DetailBean;
import com.sytadex.top.hsj.bean.db.KGtoptBean;
import com.sytadex.top.hsj.bean.db.PayInfoBean;
import com.sytadex.top.hsj.bean.db.PosOpt;
import com.sytadex.top.hsj.bean.db.SumBean;
import com.sytadex.top.hsj.bean.db.TShopItemBean;
import com.sytadex.top.hsj.bean.db.kgtUser;
import com.sytadex.top.hsj.bean.db.tRoleRight;
import com.sytadex.top.hsj.bean.db.tUserRole;
import com.sytadex.top.hsj.bean.db.tUserShop;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

public class DaoSession extends AbstractDaoSession {

    private final DaoConfig detailBeanDaoConfig;
    private final DaoConfig kGtoptBeanDaoConfig;
    private final DaoConfig kgtUserDaoConfig;
    private final DaoConfig payInfoBeanDaoConfig;
    private final DaoConfig posOptDaoConfig;
    private final DaoConfig sumBeanDaoConfig;
    private final DaoConfig tRoleRightDaoConfig;
    private final DaoConfig tShopItemBeanDaoConfig;
    private final DaoConfig tUserRoleDaoConfig;
    private final DaoConfig tUserShopDaoConfig;

    private final DetailBeanDao detailBeanDao;
    private final KGtoptBeanDao kGtoptBeanDao;
    private final kgtUserDao kgtUserDao;
    private final PayInfoBeanDao payInfoBeanDao;
    private final PosOptDao posOptDao;
    private final SumBeanDao sumBeanDao;
    private final tRoleRightDao tRoleRightDao;
    private final TShopItemBeanDao tShopItemBeanDao;
    private final tUserRoleDao tUserRoleDao;
    private final tUserShopDao tUserShopDao;

    /**
     * Requires daoConfigMap to hold an entry for each of the ten DAO classes; a missing one makes
     * get return null and the clone call throw. The three blocks must run in this order: configs
     * are ready before the DAOs that take them, and DAOs exist before they are registered.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The session keeps what clone() returns, not the shared map entry, and clear() later acts on
        // these kept configs.
        detailBeanDaoConfig = daoConfigMap.get(DetailBeanDao.class).clone();
        // The same type goes to all ten configs, so one session never mixes scope kinds; on
        // DaoMaster's no-argument newSession path the type is IdentityScopeType.Session.
        detailBeanDaoConfig.initIdentityScope(type);

        kGtoptBeanDaoConfig = daoConfigMap.get(KGtoptBeanDao.class).clone();
        kGtoptBeanDaoConfig.initIdentityScope(type);

        kgtUserDaoConfig = daoConfigMap.get(kgtUserDao.class).clone();
        kgtUserDaoConfig.initIdentityScope(type);

        payInfoBeanDaoConfig = daoConfigMap.get(PayInfoBeanDao.class).clone();
        payInfoBeanDaoConfig.initIdentityScope(type);

        posOptDaoConfig = daoConfigMap.get(PosOptDao.class).clone();
        posOptDaoConfig.initIdentityScope(type);

        sumBeanDaoConfig = daoConfigMap.get(SumBeanDao.class).clone();
        sumBeanDaoConfig.initIdentityScope(type);

        tRoleRightDaoConfig = daoConfigMap.get(tRoleRightDao.class).clone();
        tRoleRightDaoConfig.initIdentityScope(type);

        tShopItemBeanDaoConfig = daoConfigMap.get(TShopItemBeanDao.class).clone();
        tShopItemBeanDaoConfig.initIdentityScope(type);

        tUserRoleDaoConfig = daoConfigMap.get(tUserRoleDao.class).clone();
        tUserRoleDaoConfig.initIdentityScope(type);

        tUserShopDaoConfig = daoConfigMap.get(tUserShopDao.class).clone();
        tUserShopDaoConfig.initIdentityScope(type);

        // Each DAO is built from the cloned config set up above rather than the map entry, so
        // scopes set on this session's configs do not land on the entries other sessions clone
        // from.
        detailBeanDao = new DetailBeanDao(detailBeanDaoConfig, this);
        kGtoptBeanDao = new KGtoptBeanDao(kGtoptBeanDaoConfig, this);
        kgtUserDao = new kgtUserDao(kgtUserDaoConfig, this);
        payInfoBeanDao = new PayInfoBeanDao(payInfoBeanDaoConfig, this);
        posOptDao = new PosOptDao(posOptDaoConfig, this);
        sumBeanDao = new SumBeanDao(sumBeanDaoConfig, this);
        tRoleRightDao = new tRoleRightDao(tRoleRightDaoConfig, this);
        tShopItemBeanDao = new TShopItemBeanDao(tShopItemBeanDaoConfig, this);
        tUserRoleDao = new tUserRoleDao(tUserRoleDaoConfig, this);
        tUserShopDao = new tUserShopDao(tUserShopDaoConfig, this);

        // Keys each DAO by its entity class, so the base session's generic calls that take an
        // entity object can find the DAO for it; a class left out here would have no DAO to route
        // to.
        registerDao(DetailBean.class, detailBeanDao);
        registerDao(KGtoptBean.class, kGtoptBeanDao);
        registerDao(kgtUser.class, kgtUserDao);
        registerDao(PayInfoBean.class, payInfoBeanDao);
        registerDao(PosOpt.class, posOptDao);
        registerDao(SumBean.class, sumBeanDao);
        registerDao(tRoleRight.class, tRoleRightDao);
        registerDao(TShopItemBean.class, tShopItemBeanDao);
        registerDao(tUserRole.class, tUserRoleDao);
        registerDao(tUserShop.class, tUserShopDao);
    }

    /**
     * Empties the identity scopes of all ten configs together, so entities read after this call
     * are no longer the cached instances; stored rows are not touched.
     */
    public void clear() {
        detailBeanDaoConfig.clearIdentityScope();
        kGtoptBeanDaoConfig.clearIdentityScope();
        kgtUserDaoConfig.clearIdentityScope();
        payInfoBeanDaoConfig.clearIdentityScope();
        posOptDaoConfig.clearIdentityScope();
        sumBeanDaoConfig.clearIdentityScope();
        tRoleRightDaoConfig.clearIdentityScope();
        tShopItemBeanDaoConfig.clearIdentityScope();
        tUserRoleDaoConfig.clearIdentityScope();
        tUserShopDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the single instance made in the constructor, never a new one.
     */
    public DetailBeanDao getDetailBeanDao() {
        return detailBeanDao;
    }

    public KGtoptBeanDao getKGtoptBeanDao() {
        return kGtoptBeanDao;
    }

    public kgtUserDao getKgtUserDao() {
        return kgtUserDao;
    }

    public PayInfoBeanDao getPayInfoBeanDao() {
        return payInfoBeanDao;
    }

    public PosOptDao getPosOptDao() {
        return posOptDao;
    }

    public SumBeanDao getSumBeanDao() {
        return sumBeanDao;
    }

    public tRoleRightDao getTRoleRightDao() {
        return tRoleRightDao;
    }

    public TShopItemBeanDao getTShopItemBeanDao() {
        return tShopItemBeanDao;
    }

    public tUserRoleDao getTUserRoleDao() {
        return tUserRoleDao;
    }

    public tUserShopDao getTUserShopDao() {
        return tUserShopDao;
    }

}
