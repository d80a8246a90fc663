package com.weltevex.gongzi;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.weltevex.gongzi.databinding.FragmentBmiBindingImpl;
import com.weltevex.gongzi.databinding.FragmentCarBindingImpl;
import com.weltevex.gongzi.databinding.FragmentClassBindingImpl;
import com.weltevex.gongzi.databinding.FragmentHomepageBindingImpl;

/**
 * The app's own mapper: each bound layout's root tag names its layout, and each layout id has its
 * BindingImpl.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A root whose tag belongs to another layout is not ours to bind.
    Object tag = view.getTag();
    if (!(tag instanceof String) || getLayoutId((String) tag) != layoutId) {
      return null;
    }
    if (layoutId == R.layout.fragment_homepage) {
      return new FragmentHomepageBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_class) {
      return new FragmentClassBindingImpl(component, view);
    }
    if (layoutId == R.layout.fragment_car) {
      return new FragmentCarBindingImpl(component, view);
    }
    return new FragmentBmiBindingImpl(component, view);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Only merge layouts bind several roots, and the app has none.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    switch (tag == null ? "" : tag) {
      case "layout/fragment_homepage_0":
        return R.layout.fragment_homepage;
      case "layout/fragment_class_0":
        return R.layout.fragment_class;
      case "layout/fragment_car_0":
        return R.layout.fragment_car;
      case "layout/fragment_bmi_0":
        return R.layout.fragment_bmi;
      default:
        return 0;
    }
  }

  @Override
  public String convertBrIdToString(int localId) {
    // BR holds _all (0) and the layouts' one variable m (1).
    return localId == 0 ? "_all" : localId == 1 ? "m" : null;
  }
}
