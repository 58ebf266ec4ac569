/*
 * RecyclerView adapter that inflates a ViewBinding class by reflection and binds each item through
 * an ItemBinding. The binding class comes either from the constructor or, for subclasses, from
 * generic type information via ProxyTool. Its static inflate(LayoutInflater, ViewGroup, boolean)
 * method is looked up once in init and invoked for each new view holder. Subclasses that pass no
 * ItemBinding override onBindItem instead, because the default binding forwards to it.
 */
package com.normevex.sleepbutler.base;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

import pers.lic.mvp.proxy.ProxyTool;

public class SampleAdapter<E, V extends ViewBinding> extends BaseAdapter<E, BaseViewHolder<V>> {

  private Class<V> vClass;
  private Method inflaterMethod;
  /**
   * Defaults to this adapter's own onBindItem, which does nothing unless overridden.
   */
  private ItemBinding<E, V> binding = this::onBindItem;

  protected SampleAdapter() {init();}

  protected SampleAdapter(@Nullable List<E> items) {super(items);init();}

  public SampleAdapter(@NonNull Class<V> clazz, @NonNull ItemBinding<E, V> binding) {
    this.binding = binding;
    init(clazz);
  }

  public SampleAdapter(@Nullable List<E> items, @NonNull Class<V> clazz, @NonNull ItemBinding<E, V> binding) {
    super(items);
    this.binding = binding;
    init(clazz);
  }

  private void init() {
    // Resolves the binding class from this instance's generic type information at index 1.
    init(ProxyTool.getGenericClass(this, 1));
  }

  private void init(@NonNull Class<V> clazz) {
    try {
      vClass = clazz;
      // If the class has no such inflate method, the exception is only printed and inflaterMethod
      // stays null.
      inflaterMethod = clazz.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
    } catch(NoSuchMethodException e) {
      e.printStackTrace();
    }
  }

  @NonNull
  @Override
  public BaseViewHolder<V> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new BaseViewHolder<>(onCreateViewBinding(LayoutInflater.from(parent.getContext()), parent, viewType));
  }

  @Nullable
  public V onCreateViewBinding(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, int viewType) {
    try {
      // The receiver is null because inflate is static; false inflates with the parent's layout
      // params without attaching. A failed invoke is printed and null is returned.
      return vClass.cast(inflaterMethod.invoke(null, inflater, parent, false));
    } catch(IllegalAccessException | InvocationTargetException e) {
      e.printStackTrace();
    }
    return null;
  }

  @Override
  public void onBindViewHolder(@NonNull BaseViewHolder<V> holder, int position) {
    // Runs the base binding first, then the item binding with the holder's stored view binding.
    super.onBindViewHolder(holder, position);
    onBindViewHolder(holder, holder.v, position);
  }

  protected void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, @NonNull V binding, int position) {
    this.binding.onBindItem(binding, getItem(position), position);
  }

  protected void onBindItem(@NonNull V binding, @NonNull E item, int position) {}
}
