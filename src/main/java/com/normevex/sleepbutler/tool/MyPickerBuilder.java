/*
 * Shows a single-column options picker from the pickerview library over a list of items and hands
 * the chosen item to an OnOptionCallback. The constructor writes defaults straight into
 * mPickerOptions and registers itself as the select listener; the overridden setters only replace
 * single fields and return this builder for chaining. show() then builds the view from those
 * options, binds the same list and displays it.
 */
package com.normevex.sleepbutler.tool;

import android.content.Context;
import android.view.View;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.normevex.sleepbutler.R;

import java.util.List;

public class MyPickerBuilder<T> extends OptionsPickerBuilder<T> implements OnOptionsSelectListener {

  private final List<T> items;

  private final OnOptionCallback<T> callback;

  public MyPickerBuilder(Context context, List<T> items, OnOptionCallback<T> callback) {
    super(context);
    this.items = items;
    this.callback = callback;
    // Makes onOptionsSelect the path by which a selection reaches the callback.
    mPickerOptions.optionsSelectListener = this;
    mPickerOptions.textSizeContent = 20;
    // The first item is selected when the picker opens, unless setSelectOptions changes it.
    mPickerOptions.option1 = 0;
    mPickerOptions.isRestoreItem = true;
    mPickerOptions.isDialog = false;
    mPickerOptions.isCenterLabel = true;
    // Button texts come from the app's string resources and can be replaced with setSubmitText and
    // setCancelText.
    mPickerOptions.textContentConfirm = context.getString(R.string.confirm);
    mPickerOptions.textContentCancel = context.getString(R.string.cancel);
  }

  @Override
  public MyPickerBuilder<T> setLabels(String label1, String label2, String label3) {
    mPickerOptions.label1 = label1;
    mPickerOptions.label2 = label2;
    mPickerOptions.label3 = label3;
    return this;
  }

  @Override
  public void onOptionsSelect(int option1, int option2, int option3, View v) {
    // Only the first column is used; option1 indexes the same list that show() passes to
    // setPicker, so the index and the item match.
    callback.onOption(items.get(option1));
  }

  @Override
  public MyPickerBuilder<T> setSubmitText(String textContentConfirm) {
    mPickerOptions.textContentConfirm = textContentConfirm;
    return this;
  }

  @Override
  public MyPickerBuilder<T> setSubCalSize(int textSizeSubmitCancel) {
    mPickerOptions.textSizeSubmitCancel = textSizeSubmitCancel;
    return this;
  }

  @Override
  public MyPickerBuilder<T> setCancelText(String textContentCancel) {
    mPickerOptions.textContentCancel = textContentCancel;
    return this;
  }

  @Override
  public MyPickerBuilder<T> setTitleText(String textContentTitle) {
    mPickerOptions.textContentTitle = textContentTitle;
    return this;
  }

  @Override
  public MyPickerBuilder<T> setContentTextSize(int textSizeContent) {
    mPickerOptions.textSizeContent = textSizeContent;
    return this;
  }

  /**
   * Sets the index in items that the picker shows selected when it opens.
   */
  @Override
  public MyPickerBuilder<T> setSelectOptions(int option1) {
    mPickerOptions.option1 = option1;
    return this;
  }

  @Override
  public MyPickerBuilder<T> isRestoreItem(boolean isRestoreItem) {
    mPickerOptions.isRestoreItem = isRestoreItem;
    return this;
  }

  @Override
  public MyPickerBuilder<T> setItemVisibleCount(int itemsVisibleCount) {
    mPickerOptions.itemsVisibleCount = itemsVisibleCount;
    return this;
  }

  @Override
  public MyPickerBuilder<T> isDialog(boolean isDialog) {
    mPickerOptions.isDialog = isDialog;
    return this;
  }

  /**
   * Each call builds a new view from the options as they are at that moment, so setters have to
   * run before show().
   */
  public void show() {
    OptionsPickerView<T> view = build();
    view.setPicker(items);
    view.show();
  }

  /**
   * Receives the item itself, not its index.
   */
  public interface OnOptionCallback<T> {

    void onOption(T option);

  }
}
