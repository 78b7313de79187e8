/*
 * Copies five POS settings from the PosOpt table into the app preferences under the same key
 * names: organizationNo, merchantId2, terminalId, devKey and ordertitle. Each is looked up by
 * OptName with unique(). A missing row leaves the existing preference value unchanged. The loads
 * run in a fixed order inside one try, so an exception on one key skips every key after it and is
 * only logged.
 */
package com.sytadex.top.hsj.util;

import com.sytadex.top.hsj.bean.db.PosOpt;
import com.sytadex.top.hsj.dao.PosOptDao;

/**
 * 从数据库读取POS机基础参数，并加载到配置中
 */
public class OptionLoader {
    public static void loadOptions(){
        try {
            //初始化机构号
            PosOpt posOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder()
                    .where(PosOptDao.Properties.OptName.eq("organizationNo")).unique();
            if (posOpt !=null){
                AppUtil.setAppValue("organizationNo",posOpt.getOptValue());
            }

            // Reuses the posOpt variable; the null check below decides from this query alone.
            posOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder()
                    .where(PosOptDao.Properties.OptName.eq("merchantId2")).unique();
            if (posOpt !=null){
                AppUtil.setAppValue("merchantId2",posOpt.getOptValue());
            }

            posOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder()
                    .where(PosOptDao.Properties.OptName.eq("terminalId")).unique();
            if (posOpt !=null){
                AppUtil.setAppValue("terminalId",posOpt.getOptValue());
            }

            posOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder()
                    .where(PosOptDao.Properties.OptName.eq("devKey")).unique();
            if (posOpt !=null){
                AppUtil.setAppValue("devKey",posOpt.getOptValue());
            }

            //开单标题
            posOpt = AppUtil.getDaoSession().getPosOptDao().queryBuilder()
                    .where(PosOptDao.Properties.OptName.eq("ordertitle")).unique();
            if (posOpt !=null){
                AppUtil.setAppValue("ordertitle",posOpt.getOptValue());
            }
        }catch (Exception e){
            // Failures are only printed, so callers cannot tell whether every option was loaded.
            e.printStackTrace();
        }

    }
}
