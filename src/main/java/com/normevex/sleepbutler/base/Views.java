/*
 * Callbacks that presenters broadcast through BasePresenter.views(). They cover device binding,
 * device use and sleep sessions, home refresh and cards, device, BMI and breath report results,
 * and data sync. Results arrive wrapped in Result, with None where there is no payload.
 */
package com.normevex.sleepbutler.base;

import androidx.annotation.NonNull;

import com.normevex.sleepbutler.model.bmi.BmiInfo;
import com.normevex.sleepbutler.model.breath.BreathReportDetail;
import com.normevex.sleepbutler.model.device.BindResult;
import com.normevex.sleepbutler.model.device.DeviceInfo;
import com.normevex.sleepbutler.model.user.DeviceUse;

import java.util.List;

public interface Views {

  void onDeviceBind(@NonNull BindResult result);
  void onDeviceUnbind(@NonNull BindResult result);

  void onUseChanged(@NonNull DeviceUse use);
  void onUseChangedOnly(@NonNull DeviceUse use);
  void onSleepFinished(boolean success);
  void onSleepDataSynced(@NonNull Result<None> result);
  void onTotalSignIn();

  void onHomeRefresh();
  void onCardsUpdated(@NonNull List<Integer> cards);

  void onDeviceChanged(@NonNull Result<DeviceInfo> result);
  void onBmiUpdated(@NonNull Result<BmiInfo> result);
  void onBreathLatestReport(@NonNull Result<BreathReportDetail> result);

  void onDelayUpdate();
  void onDataSync(@NonNull Result<None> result);
}
