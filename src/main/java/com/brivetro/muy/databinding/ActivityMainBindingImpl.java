/*
 * Builds ActivityMainBinding from an inflated root. mapBindings walks the view tree and fills an
 * array indexed by the slots in sViewsWithIds, the second constructor casts each slot into the
 * parent's fields, and the new instance then tags the root and schedules a rebind. mDirtyFlags is
 * the only mutable state: invalidateAll sets it, executeBindings clears it and hasPendingBindings
 * reads it, all under the instance lock.
 */
package com.brivetro.muy.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yingyongduoduo.mynjzs.R;

/**
 * Binding with no variables. It only maps the layout's views to fields.
 */
public class ActivityMainBindingImpl extends ActivityMainBinding  {

    /**
     * Null because the layout includes no other layouts, so mapBindings has no included bindings
     * to create.
     */
    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its array slot. It is static, filled once when the class loads and
     * shared by all instances.
     */
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Each value is the view's slot in the bindings array. Slot 0 is the root, which needs no
        // entry.
        sViewsWithIds.put(R.id.layoutStatusBar, 1);
        sViewsWithIds.put(R.id.layoutTabBar, 2);
        sViewsWithIds.put(R.id.layoutTab0, 3);
        sViewsWithIds.put(R.id.ivTab0, 4);
        sViewsWithIds.put(R.id.tvTab0, 5);
        sViewsWithIds.put(R.id.layoutTab1, 6);
        sViewsWithIds.put(R.id.ivTab1, 7);
        sViewsWithIds.put(R.id.tvTab1, 8);
        sViewsWithIds.put(R.id.layoutTab2, 9);
        sViewsWithIds.put(R.id.ivTab2, 10);
        sViewsWithIds.put(R.id.tvTab2, 11);
        sViewsWithIds.put(R.id.layoutTab3, 12);
        sViewsWithIds.put(R.id.ivTab3, 13);
        sViewsWithIds.put(R.id.tvTab3, 14);
        sViewsWithIds.put(R.id.layoutBanner, 15);
        sViewsWithIds.put(R.id.layoutTools, 16);
        // viewRotate, slot 17, is cast to plain View, so any view type in the layout passes that
        // cast.
        sViewsWithIds.put(R.id.viewRotate, 17);
        sViewsWithIds.put(R.id.tvTimer, 18);
        sViewsWithIds.put(R.id.ivStartStop, 19);
        sViewsWithIds.put(R.id.btnMusic, 20);
        sViewsWithIds.put(R.id.btnResetCount, 21);
        sViewsWithIds.put(R.id.btnReset, 22);
        sViewsWithIds.put(R.id.btnSetting, 23);
        sViewsWithIds.put(R.id.btnRecord, 24);
        sViewsWithIds.put(R.id.layoutTap, 25);
        sViewsWithIds.put(R.id.ivMuyu, 26);
        sViewsWithIds.put(R.id.ivNianzhu, 27);
        sViewsWithIds.put(R.id.tvCount, 28);
        sViewsWithIds.put(R.id.viewPopupAnchor, 29);
        sViewsWithIds.put(R.id.tvTipMuyu, 30);
        sViewsWithIds.put(R.id.tvTipNianzhu, 31);
        sViewsWithIds.put(R.id.btnRanking, 32);
        sViewsWithIds.put(R.id.layoutPage1, 33);
        sViewsWithIds.put(R.id.layoutPage2, 34);
        sViewsWithIds.put(R.id.layoutHeader, 35);
        sViewsWithIds.put(R.id.ivAvatar, 36);
        sViewsWithIds.put(R.id.layoutUserInfo, 37);
        sViewsWithIds.put(R.id.tvUserName, 38);
        sViewsWithIds.put(R.id.tvUserType, 39);
        sViewsWithIds.put(R.id.btnVip, 40);
        sViewsWithIds.put(R.id.tvAgreement, 41);
        sViewsWithIds.put(R.id.tvPrivacy, 42);
        sViewsWithIds.put(R.id.tvFeedback, 43);
        sViewsWithIds.put(R.id.tvShare, 44);
        sViewsWithIds.put(R.id.tvAbout, 45);
        sViewsWithIds.put(R.id.tvLogout, 46);
        // To add an id, give it an unused slot, raise the array size of 48 if the slot goes past
        // 47, and add a matching cast and constructor argument.
        sViewsWithIds.put(R.id.tvExitAccount, 47);
    }

    /**
     * Starts with all bits set, so bindings count as pending before the first invalidateAll.
     */
    public long mDirtyFlags = -1L;

    /**
     * The inflation entry point. mapBindings returns the filled array, and the three-argument
     * constructor then unpacks it.
     */
    public ActivityMainBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 48 is the array size and must be one more than the highest slot, 47.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * Slot numbers here must agree with sViewsWithIds. For example, btnMusic is first in the
     * parent's argument list and reads slot 20 because R.id.btnMusic maps to 20.
     */
    public ActivityMainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast reads the slot given in sViewsWithIds. A view type change in the layout makes
        // the cast throw.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[40]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.FrameLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.FrameLayout) bindings[33]
            , (android.widget.ScrollView) bindings[34]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[37]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[46]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[17]
            );
        // Clears the root's tag before setRootTag stores this binding on it, so
        // DataBindingUtil.getBinding(root) finds it.
        this.layoutMain.setTag(null);
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so executeBindings runs once and clears the
        // flag.
        invalidateAll();
    }
    
    /**
     * Resets the dirty flag before asking the base class for a rebind.
     */
    @Override
    public void invalidateAll() {
        // The lock guards mDirtyFlags across callers.
        synchronized(this) {
                // Bit 1 is the only flag this binding uses, so setting it marks everything dirty.
                mDirtyFlags = 1L;
        }
        // requestRebind sits outside the synchronized block, so other threads are not held on this
        // monitor while the rebind is scheduled.
        requestRebind();
    }
    
    @Override
    public boolean hasPendingBindings() {
        // Returns true from construction until executeBindings has run, since -1 and then 1 are
        // both nonzero.
        synchronized(this) {
            // Any nonzero value counts as pending, and only executeBindings sets the flag to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // There are no included or child bindings to check, so a clear flag means nothing is
        // pending.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and always reports success, since there are no variables to
        // store.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        // Holding the lock keeps this reset from racing with invalidateAll setting the flag on
        // another thread.
        synchronized(this) {
            // There are no expressions to evaluate, so executing only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
