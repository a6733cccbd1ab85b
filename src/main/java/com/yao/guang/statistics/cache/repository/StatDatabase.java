package com.yao.guang.statistics.cache.repository;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import unnamed.StatDao;

/** The statistics store's database (one table of waiting events); StatDatabase_Impl is its Room implementation. */
@Database(entities = {Stat.class}, version = 1, exportSchema = false)
public abstract class StatDatabase extends RoomDatabase {
    public static final String NAME = "yg_stat.db";
    public static final String TABLE = "table_stat_event";

    public abstract StatDao statDao();
}
