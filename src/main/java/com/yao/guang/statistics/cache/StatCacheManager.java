package com.yao.guang.statistics.cache;

import android.content.Context;

import androidx.room.Room;

import com.android.volley.Request;
import com.yao.guang.statistics.cache.repository.Stat;
import com.yao.guang.statistics.cache.repository.StatDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import unnamed.AdLogger;
import unnamed.ApiRequest;
import unnamed.BaseReporter;
import unnamed.StatDao;
import unnamed.StringDecoder;

/**
 * The statistics store: the SDK's events wait in a local database (StatDatabase) and go to the server in batches
 * with the session's data. flush() marks a batch as in upload and sends it; on success the batch is marked sent
 * and the sent rows are removed, on failure the batch waits for the next flush.
 */
public final class StatCacheManager extends BaseReporter {
    private static final String TAG = "StatCacheManager";
    private static volatile StatCacheManager instance;
    private final StatDao dao;
    private volatile JSONObject session = new JSONObject();

    private StatCacheManager(Context context) {
        super(context);
        dao = Room.databaseBuilder(this.context, StatDatabase.class, StatDatabase.NAME).allowMainThreadQueries().build()
                .statDao();
    }

    public static StatCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) instance = new StatCacheManager(context);
            }
        }
        return instance;
    }

    /** The session data the next uploads carry. */
    public void setSession(JSONObject session) {
        this.session = session;
    }

    /** Keeps an event until its upload; a store that fails loses the event (logged). */
    public void save(String eventName, JSONObject content) {
        Stat stat = new Stat();
        stat.sessionId = UUID.randomUUID().toString();
        stat.eventName = eventName;
        stat.content = content != null ? content.toString() : null;
        stat.statCacheTime = System.currentTimeMillis();
        try {
            dao.insert(stat);
        } catch (RuntimeException e) {
            AdLogger.error(TAG, e);
        }
    }

    /** Sends the waiting events (a batch). */
    public void flush() {
        List<Stat> stats;
        try {
            stats = dao.getPendingStats();
        } catch (RuntimeException e) {
            AdLogger.error(TAG, e);
            return;
        }
        if (stats.isEmpty()) return;
        List<String> ids = new ArrayList<>();
        JSONArray events = new JSONArray();
        JSONObject body = new JSONObject();
        try {
            for (Stat stat : stats) {
                ids.add(stat.sessionId);
                events.put(new JSONObject().put(StringDecoder.decode(""), stat.eventName).put(StringDecoder.decode(""), stat.statCacheTime)
                        .put(StringDecoder.decode(""), stat.content != null ? new JSONObject(stat.content) : new JSONObject()));
            }
            body.put(StringDecoder.decode(""), session).put(StringDecoder.decode(""), events);
        } catch (JSONException e) {
            AdLogger.error(TAG, e);
            return;
        }
        dao.markSessionsUploading(ids);
        ApiRequest.create(context).withUrl(buildUrl(""))
                .withParams(body)
                .setMethod(Request.Method.POST)
                .setListener(response -> {
                    dao.markSessionsUploaded(ids);
                    dao.deleteUploadedStats();
                })
                .setErrorListener(error -> {
                    AdLogger.warn(TAG, "upload failed: " + error);
                    dao.resetUploadFlags();
                })
                .build().execute();
    }
}
