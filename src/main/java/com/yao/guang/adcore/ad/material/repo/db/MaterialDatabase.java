package com.yao.guang.adcore.ad.material.repo.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.MaterialDao;

/** The ad materials' database (one table); MaterialDatabase_Impl is its Room implementation. */
@Database(entities = {MaterialInfo.class}, version = 1, exportSchema = false)
public abstract class MaterialDatabase extends RoomDatabase {
    public static final String NAME = "yg_material.db";
    public static final String TABLE = "material_info";

    public abstract MaterialDao materialDao();
}
