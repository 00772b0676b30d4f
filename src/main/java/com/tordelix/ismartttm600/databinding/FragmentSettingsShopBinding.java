/*
 * Typed holder for the ten views of the fragment_settings_shop layout. Each view is a public final
 * field that the protected constructor fills once. The static inflate and bind methods pass that
 * layout id to ViewDataBinding, which either inflates the views or reads them from an existing
 * tree. Because this class is abstract, what comes back is a concrete subclass that finds each
 * view and hands it to the constructor. Callers then work with the fields directly.
 */
package com.tordelix.ismartttm600.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.tordelix.ismartttm600.R;
import com.tordelix.ismartttm600.widget.MarqueeTextView;

public abstract class FragmentSettingsShopBinding extends ViewDataBinding {
  @NonNull
  public final Button cancel;

  @NonNull
  public final Button confirm;

  @NonNull
  public final ImageView selectLogo;

  @NonNull
  public final EditText shopAddress;

  @NonNull
  public final EditText shopEmail;

  @NonNull
  public final TextView shopLogo;

  @NonNull
  public final EditText shopName;

  @NonNull
  public final EditText shopTel;

  @NonNull
  public final MarqueeTextView tvShopName;

  @NonNull
  public final TextView tvTitle;

  /**
   * The parameters are positional and four of them are EditText. A caller that swaps shopName and
   * shopTel still compiles but gives each field the other's view, so the argument order must match
   * the views the subclass passes.
   */
  protected FragmentSettingsShopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button cancel, Button confirm, ImageView selectLogo, EditText shopAddress, EditText shopEmail,
      TextView shopLogo, EditText shopName, EditText shopTel, MarqueeTextView tvShopName,
      TextView tvTitle) {
    // _localFieldCount sizes the base class's table of observed fields; a value of 0 means no
    // field changes are tracked.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancel = cancel;
    this.confirm = confirm;
    this.selectLogo = selectLogo;
    this.shopAddress = shopAddress;
    this.shopEmail = shopEmail;
    this.shopLogo = shopLogo;
    this.shopName = shopName;
    this.shopTel = shopTel;
    this.tvShopName = tvShopName;
    this.tvTitle = tvTitle;
  }

  @NonNull
  public static FragmentSettingsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is whatever DataBindingUtil.setDefaultComponent last stored, or null
    // if it was never called.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout params, and the caller must add getRoot()
    // to a parent itself; with true, the inflated tree is added to root at once.
    return ViewDataBinding.<FragmentSettingsShopBinding>inflateInternal(inflater, R.layout.fragment_settings_shop, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSettingsShopBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params until some container adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSettingsShopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false is the only safe pairing here, since there is nothing
    // to attach to.
    return ViewDataBinding.<FragmentSettingsShopBinding>inflateInternal(inflater, R.layout.fragment_settings_shop, null, false, component);
  }

  public static FragmentSettingsShopBinding bind(@NonNull View view) {
    // Builds a binding over views that already exist rather than inflating new ones.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSettingsShopBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id decides which binding class is built, so the view must be the root of a
    // fragment_settings_shop tree for the cast to this type to match.
    return (FragmentSettingsShopBinding)bind(component, view, R.layout.fragment_settings_shop);
  }
}
