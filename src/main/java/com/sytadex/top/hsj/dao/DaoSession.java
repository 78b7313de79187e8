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

import org.greenrobot.a.a_2;
import org.greenrobot.a.c.d;
import org.greenrobot.a.c_2;
import org.greenrobot.a.d.a;

/**
 * Holds one DAO per entity table, each built from this session's own config entry.
 */
public class DaoSession extends c_2 {

    private final a detailBeanDaoConfig;
    private final a kGtoptBeanDaoConfig;
    private final a kgtUserDaoConfig;
    private final a payInfoBeanDaoConfig;
    private final a posOptDaoConfig;
    private final a sumBeanDaoConfig;
    private final a tRoleRightDaoConfig;
    private final a tShopItemBeanDaoConfig;
    private final a tUserRoleDaoConfig;
    private final a tUserShopDaoConfig;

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
     * The map comes from DaoMaster and is shared by every session it creates. It must hold an
     * entry for each of the ten DAO classes, or the chained call on the missing entry throws
     * NullPointerException.
     */
    public DaoSession(org.greenrobot.a.b.a db, d type, Map<Class<? extends a_2<?, ?>>, a>
            daoConfigMap) {
        super(db);

        // The session keeps what a() returns, not the shared map entry, and clear() later acts on
        // these kept configs.
        detailBeanDaoConfig = daoConfigMap.get(DetailBeanDao.class).a();
        detailBeanDaoConfig.a(type);

        kGtoptBeanDaoConfig = daoConfigMap.get(KGtoptBeanDao.class).a();
        kGtoptBeanDaoConfig.a(type);

        kgtUserDaoConfig = daoConfigMap.get(kgtUserDao.class).a();
        kgtUserDaoConfig.a(type);

        payInfoBeanDaoConfig = daoConfigMap.get(PayInfoBeanDao.class).a();
        payInfoBeanDaoConfig.a(type);

        posOptDaoConfig = daoConfigMap.get(PosOptDao.class).a();
        posOptDaoConfig.a(type);

        sumBeanDaoConfig = daoConfigMap.get(SumBeanDao.class).a();
        sumBeanDaoConfig.a(type);

        tRoleRightDaoConfig = daoConfigMap.get(tRoleRightDao.class).a();
        tRoleRightDaoConfig.a(type);

        tShopItemBeanDaoConfig = daoConfigMap.get(TShopItemBeanDao.class).a();
        tShopItemBeanDaoConfig.a(type);

        tUserRoleDaoConfig = daoConfigMap.get(tUserRoleDao.class).a();
        tUserRoleDaoConfig.a(type);

        tUserShopDaoConfig = daoConfigMap.get(tUserShopDao.class).a();
        tUserShopDaoConfig.a(type);

        // DAOs are built only after every config has received the session type, and each is tied
        // to this session.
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

        // Each entity class is paired with the DAO whose generic entity type it is, e.g.
        // KGtoptBean with KGtoptBeanDao.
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
     * Covers the same ten configs as the constructor, so a DAO added there needs a matching line
     * here.
     */
    public void clear() {
        detailBeanDaoConfig.c();
        kGtoptBeanDaoConfig.c();
        kgtUserDaoConfig.c();
        payInfoBeanDaoConfig.c();
        posOptDaoConfig.c();
        sumBeanDaoConfig.c();
        tRoleRightDaoConfig.c();
        tShopItemBeanDaoConfig.c();
        tUserRoleDaoConfig.c();
        tUserShopDaoConfig.c();
    }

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
