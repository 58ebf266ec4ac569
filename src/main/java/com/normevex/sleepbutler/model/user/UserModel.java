/*
 * Supplies the user feature's data. Server operations are passed straight to the Api singleton's
 * Observables, while city and music lists are built synchronously from an app asset and the device
 * media store. Each returns a Result, so the presenter can hand either kind to the same view
 * callbacks.
 */
package com.normevex.sleepbutler.model.user;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import com.normevex.sleepbutler.api.Api;
import com.normevex.sleepbutler.base.None;
import com.normevex.sleepbutler.base.Result;
import com.normevex.sleepbutler.model.alarm.RingingInfo;
import com.normevex.sleepbutler.model.bmi.BmiInfo;
import com.normevex.sleepbutler.tool.AppUtils;
import com.normevex.sleepbutler.tool.Lig;

import io.reactivex.Observable;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class UserModel implements UserContract.Model
{
    @Override
    public Observable<Result<UserInfo>> update(UserInfo userInfo)
    {
        return Api.getInstance().update(userInfo);
    }

    @Override
    public Observable<Result<List<AdviceInfo>>> getAdvices()
    {
        return Api.getInstance().getAdvices();
    }

    @Override
    public Observable<Result<Integer>> advice(long userId, AdviceInfo info, List<File> photos)
    {
        return Api.getInstance().advice(userId, info, photos);
    }

    @Override
    public Result<List<AdviceInfo>> sort(Result<List<AdviceInfo>> result)
    {
        // Sorts in place only on success with a non-empty list, so failures and empty lists pass
        // through untouched; the list order comes from AdviceInfo's own comparison.
        if (result.success())
        {
            List<AdviceInfo> data = result.getData();

            if (!AppUtils.isEmpty(data))
            {
                Collections.sort(data);
            }
        }

        return result;
    }

    @Override
    public Result<List<City>> getCities(Context context)
    {
        try
        {
            // The start time only feeds the timing log after the loop.
            long timeMillis = System.currentTimeMillis();
            List<City> list = new ArrayList<>();
            InputStream inputStream = context.getAssets().open("city.txt");
            BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(inputStream));
            String s;

            // Each line holds a code and a city name separated by the first space
            while ((s = bufferedReader.readLine()) != null)
            {
                // Every line must contain a space, because indexOf returns -1 otherwise and
                // substring(0, -1) throws, which the IOException handler below does not catch; for
                // example "A1 North Town " gives code "A1" and city "North Town".
                int pos = s.indexOf(' ');
                String code = s.substring(0, pos);
                String city = s.substring(pos + 1).trim();
                list.add(new City(code, city));
            }
            Lig.d("getCities", System.currentTimeMillis() - timeMillis);
            return new Result<>(Result.CODE_SUCCESS, list);
        }
        catch (IOException e)
        {
            // A missing or unreadable asset yields a Result from the no-argument constructor
            // instead of the list.
            e.printStackTrace();
            return new Result<>();
        }
    }

    @Override
    public Observable<Result<None>> updateBmi(BmiInfo bmiInfo)
    {
        return Api.getInstance().saveBmi(bmiInfo);
    }

    @Override
    public Result<List<RingingInfo>> getLocalMusics(Context context)
    {
        List<RingingInfo> list = new ArrayList<>();
        // Passing the IS_MUSIC column name as the selection keeps only rows where that flag is
        // non-zero, and the same column is used as the sort order.
        Cursor cursor = context.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, null, MediaStore.Audio.Media.IS_MUSIC, null, MediaStore.Audio.Media.IS_MUSIC);
        Lig.d("cursor", cursor);

        // A null cursor skips the loop, so the method still reports success with an empty list.
        if (cursor != null)
        {
            Lig.d("getLocalMusics", cursor.getCount());
            // getColumnIndexOrThrow throws if the provider lacks any of these four columns, before
            // any row is read.
            int tI = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE);
            int aI = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST);
            int pI = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA);
            int uI = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ALBUM_ID);

            while (cursor.moveToNext())
            {
                String t = cursor.getString(tI);
                String n = cursor.getString(aI);
                String p = cursor.getString(pI);
                long u = cursor.getLong(uI);

                // A missing title becomes "Unknown" and the artist is ignored; a valid artist is
                // prefixed, so title "Rain" by "Ana" becomes "Ana - Rain", while title "Rain" with
                // artist "<unknown>" stays "Rain".
                if (invalid(t))
                {
                    t = "Unknown";
                }
                else if (!invalid(n))
                {
                    t = n + " - " + t;
                }
                // The file path and album id are stored as read, even when the title was replaced.
                list.add(new RingingInfo(1, t, p, u));
            }
            cursor.close();
        }
        return Result.success(list);
    }

    // True for missing values and the media store's "<unknown>" placeholder
    private boolean invalid(String str)
    {
        return str == null || str.isEmpty() || str.equalsIgnoreCase(MediaStore.UNKNOWN_STRING);
    }

    @Override
    public Observable<Result<Object>> deleteAdvice(AdviceInfo adviceInfo)
    {
        return Api.getInstance().deleteAdvice(adviceInfo);
    }
}
