/*
 * Builds the sports screen data synchronously: a square QR bitmap sized from the screen density,
 * and one user's step count for today read from the walk table. Both methods always return a
 * success Result, so missing data shows up only as the TodaySteps defaults.
 */
package com.normevex.sleepbutler.model.sports;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.DisplayMetrics;

import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.db.AppDao;
import com.normevex.sleepbutler.db.WalkInfoDao;
import com.normevex.sleepbutler.tool.Utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class SportsModel implements SportsContract.Model {
    @Override
    public Result<Bitmap> generateQRCode(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The size is 60 density-independent pixels converted to device pixels, so a density of
        // 2.0 gives a 120 by 120 bitmap.
        int size = (int) (dm.density * 60);
        Bitmap qrcode = Utils.createQRCode("http://www.vendor.example/", size, size, null);

        return new Result<>(Result.CODE_SUCCESS, qrcode);
    }

    @Override
    public Result<TodaySteps> getTodaySteps(long userId) {
        TodaySteps todaySteps = new TodaySteps();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        WalkInfo walkInfo = query(userId, Calendar.getInstance(), sdf);
        if (walkInfo != null) {
            todaySteps.setDate(walkInfo.getUpdateTime());
            // A stored step total of -1 is treated as no value, and the difference between the
            // today and yesterday counters is used instead, so 8000 - 5000 gives 3000. If either
            // counter is -1, step stays at 0.
            if (walkInfo.getSteps() != -1) {
                todaySteps.setStep(walkInfo.getSteps());
            } else if (walkInfo.getToday() != -1 && walkInfo.getYesterday() != -1) {
                todaySteps.setStep(walkInfo.getToday() - walkInfo.getYesterday());
            }
        }
        return new Result<>(Result.CODE_SUCCESS, todaySteps);
    }

    private WalkInfo query(long userId, Calendar calendar, SimpleDateFormat sdf) {
        int date = Integer.parseInt(sdf.format(calendar.getTime()));
        return AppDao.walk().queryBuilder()
                .where(WalkInfoDao.Properties.UserId.eq(userId))
                .where(WalkInfoDao.Properties.Date.eq(date))
                .unique();
    }
}
