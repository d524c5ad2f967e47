/*
 * Generic base fragment that inflates its layout once and keeps the root view and binding across
 * view recreations. On a later onCreateView the cached view is detached from its old parent so it
 * can be attached again. The helper is created only when a subclass overrides shouldCreateHelper
 * to return true, and onDestroy calls y on it and clears it.
 */
package com.brivetro.muy;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import b.g.a.a_2;

public abstract class BaseFragment<V extends ViewDataBinding> extends Fragment {

    public V binding;
    public View rootView;
    public a_2 helper;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A cached view still inside its previous container must be removed first, because adding
        // a view that already has a parent throws IllegalStateException.
        if (rootView != null) {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        } else {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container itself.
            rootView = inflater.inflate(getLayoutResId(inflater, container, savedInstanceState), container, false);
            binding = DataBindingUtil.bind(rootView);
            if (shouldCreateHelper()) {
                helper = new a_2();
            }
        }
        return binding.getRoot();
    }

    public boolean shouldCreateHelper() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (helper != null) {
            helper.y();
            // Clearing the field makes the null check above skip any later call.
            helper = null;
        }
    }

    public abstract int getLayoutResId(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState);
}
