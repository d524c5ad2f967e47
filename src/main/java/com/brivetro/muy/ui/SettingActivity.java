/*
 * Edits the settings that MyApplication's shared bean holds for one of two screens, chosen by the
 * int extra tag (0 or 1): tone, mode, auto interval, display text and fuse index. onCreate copies
 * the current values from the bean into fields and views, then initListeners wires the controls
 * and builds the tone grid. Nothing is written back to the bean until the save button passes its
 * checks; after that a SettingDto is posted on EventBus and the activity finishes. Every tone
 * except the first of its list, and fuse rows 2 to 8, need CacheUtils.canUse(FeatureEnum.MUYU). A
 * blocked tone tap is parked in pendingDrub, and onAutoLogin applies it when a successful
 * AutoLoginEvent with tag 1 arrives and the feature is usable.
 */
package com.brivetro.muy.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;

import app.vip.dialog.VipPayDialog;

import com.brivetro.muy.BaseActivity;
import com.brivetro.muy.MyApplication;
import com.brivetro.muy.adapter.VipMusicAdapter;
import com.brivetro.muy.databinding.ActivitySettingBinding;
import com.brivetro.muy.net.CacheUtils;
import com.brivetro.muy.net.common.vo.DrubBean;
import com.brivetro.muy.net.common.vo.SettingDto;
import com.brivetro.muy.net.constants.FeatureEnum;
import com.brivetro.muy.net.event.AutoLoginEvent;
import com.brivetro.muy.util.SpaceItemDecoration;
import com.yingyongduoduo.mynjzs.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SettingActivity extends BaseActivity<ActivitySettingBinding> {

    /**
     * Mode being edited: 0 hides the interval row, and 1 shows it and makes save store the
     * interval. It is loaded from the bean's mode or modeNianzhu, depending on tag, and save
     * writes it back to the same field.
     */
    public int mode;

    /**
     * Index of the highlighted fuse row, 0 to 7 for fuseLine1 to fuseLine8. Save writes it to fuse
     * for tag 0 or to fuseNianzhu for tag 1.
     */
    public int fuseIndex;

    /**
     * Raw resource id of the tone chosen for tag 1; tag 0 keeps its choice in selectedDrub
     * instead. It is set in onCreate before initListeners so that buildNianzhuList can mark the
     * matching row.
     */
    public int nianzhuFile;

    /**
     * Tone grid adapter, created in initListeners. The click paths change its selectedPosition and
     * set it on soundList again so the grid is redrawn.
     */
    public VipMusicAdapter adapter;

    /**
     * Tone picked for tag 0, which save copies into the bean's position, fileName and isVip. Only
     * the tag 0 paths assign it, so it stays null for tag 1.
     */
    public DrubBean selectedDrub;

    /**
     * Row to highlight when the grid is first built. If it is still -1 after the build call,
     * initListeners falls back to row 0.
     */
    public int selectedIndex = -1; // 当前选中项

    public int tag; // 0:木鱼 1:念珠

    /**
     * The last list made by buildFileList or buildNianzhuList; each call replaces it.
     */
    public List<DrubBean> drubList;

    /**
     * Opens the screen for the given tag. onCreate reads the extra back with 0 as the default, so
     * a missing extra gives tag 0.
     */
    public static void startSettings(Context context, int tag) {
        Intent intent = new Intent(context, SettingActivity.class);
        intent.putExtra("tag", tag);
        context.startActivity(intent);
    }


    @Override
    public boolean shouldCreateHelper() {
        return false;
    }

    @Override
    public int getLayoutResId(Bundle savedInstanceState) {
        return R.layout.activity_setting;
    }



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The guard matters because EventBus throws if the same subscriber is registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // tag has to be read before anything below, since every title, list, default and stored
        // field that follows is chosen from it.
        tag = getIntent().getIntExtra("tag", 0);
        mode = tag == 0 ? MyApplication.getInstance().getBean().mode : MyApplication.getInstance().getBean().modeNianzhu;

        if (tag == 1) {
            // A stored fileNameNianzhu of 0 falls back to R.raw.nianzhu, which is the first row of
            // buildNianzhuList.
            nianzhuFile = MyApplication.getInstance().getBean().fileNameNianzhu == 0 ? R.raw.nianzhu : MyApplication.getInstance().getBean().fileNameNianzhu;
            // Tag 1 hides the second fuse row and swaps in its own titles, hint and four images
            // for the first row.
            binding.fuseRow2.setVisibility(View.GONE);
            fuseIndex = MyApplication.getInstance().getBean().fuseNianzhu;
            binding.soundTitle.setText("念珠音色选择");
            binding.modeTitle.setText("念珠模式");
            binding.displayTitle.setText("显示文案");
            binding.displayText.setHint("念珠显示文案");//修改提示词
            binding.fuseTitle.setText("念珠换肤");
            binding.fuseImage1.setImageResource(R.mipmap.nianzhu_set_1);
            binding.fuseImage2.setImageResource(R.mipmap.nianzhu_set_2);
            binding.fuseImage3.setImageResource(R.mipmap.nianzhu_set_3);
            binding.fuseImage4.setImageResource(R.mipmap.nianzhu_set_4);
        } else {
            fuseIndex = MyApplication.getInstance().getBean().fuse;
        }

        // 初始化时加背景
        updateFuseViews();
        // The listener is attached before setProgress further down, so restoring the stored
        // interval also writes the label.
        binding.intervalSeek.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // progress 以 0.1 秒为单位
                float timeSeconds = progress / 10f;
                if (tag == 1) {
                    binding.intervalText.setText("念珠显示间隔 ( " + timeSeconds + "秒 )");
                } else {
                    binding.intervalText.setText("木鱼敲击间隔 ( " + timeSeconds + "秒 )");
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // initListeners needs tag, fuseIndex and nianzhuFile to be set already: it picks the tone
        // list by tag and marks the saved tone.
        initListeners();
        updateModeViews();
        // Stored intervals are raw progress values in tenths of a second and are restored
        // unchanged.
        binding.intervalSeek.setProgress(tag == 0 ? MyApplication.getInstance().getBean().timeInterval :       MyApplication.getInstance().getBean().timeIntervalNianzhu);

        // SeekBar calls onProgressChanged only when the progress actually changes. For a stored
        // value of 1, the label is therefore written here with the same text the listener would
        // produce, 1 / 10f = 0.1.
        if ((tag == 0 ? MyApplication.getInstance().getBean().timeInterval : MyApplication.getInstance().getBean().timeIntervalNianzhu) == 1) {
            //刷新
            if (tag == 1) {
                binding.intervalText.setText("念珠显示间隔 ( 0.1秒 )");
            } else {
                binding.intervalText.setText("木鱼敲击间隔 ( 0.1秒 )");
            }
        }
        // Restores the display text for the current tag; save writes an empty string back if the
        // field is left empty.
        binding.displayText.setText(tag == 0 ? MyApplication.getInstance().getBean().text : MyApplication.getInstance().getBean().textNianzhu);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Runs on the main thread for each AutoLoginEvent, and only a successful event with tag 1 has
     * any effect. If the feature is still not usable, the pay dialog opens; otherwise the tone
     * parked in pendingDrub is selected the same way a free tap in onDrubClick would select it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoLogin(AutoLoginEvent event) {
        if (event != null) {
            if (event.isSuccess()) {
                if(event.tag == 1 && !CacheUtils.canUse(FeatureEnum.MUYU)) {
                    new VipPayDialog(this).show();
                } else if (event.tag == 1) {
                    try {
                        if (pendingDrub != null) {
                            if (tag == 0) {
                                selectedDrub = pendingDrub;
                                adapter.selectedPosition = selectedDrub.position;
                                binding.soundList.setAdapter(adapter);
                            } else {
                                nianzhuFile = pendingDrub.fileNameNianzhu;
                                adapter.selectedPosition = pendingDrub.position;
                                binding.soundList.setAdapter(adapter);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
    /**
     * The last locked tone the user tapped. onAutoLogin applies it once login grants the feature.
     */
    public DrubBean pendingDrub;


    /**
     * Called once from onCreate. It wires the back, mode, save and fuse controls, then builds the
     * 4-column tone grid with 12 dp spacing.
     */
    public final void initListeners() {

        initFuseListeners();


        // 返回
        findViewById(R.id.returns).setOnClickListener(v -> finish());

        // 模式切换
        binding.manualMode.setOnClickListener(v -> {
            // Mode buttons only change the field and the views; the bean keeps its old mode until
            // save.
            mode = 0;
            updateModeViews();
        });

        binding.autoMode.setOnClickListener(v -> {
            mode = 1;
            updateModeViews();
        });

        // 保存
        binding.save.setOnClickListener(v -> {
            // Save is blocked when the chosen tone has isVip 1 and the feature is not usable. The
            // hint's callback sends a user with no stored user name to login with tag 1, and
            // otherwise opens the pay dialog.
            if (selectedDrub != null && selectedDrub.isVip == 1 && !CacheUtils.canUse(FeatureEnum.MUYU)) {
                DialogVipHind dialogVipHind = DialogVipHind.create();
                dialogVipHind.setListener(new DialogVipHind.VipHintListener() {
                    @Override
                    public void callback() {
                        if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                            LoginActivity.start(SettingActivity.this, 1);
                        } else {
                            new VipPayDialog(SettingActivity.this).show();
                        }

                    }
                });
                dialogVipHind.show(getSupportFragmentManager(), "DialogVipHind");
                return;

            }
            // Auto mode with a zero interval is refused with DialogTextHint; nothing is saved and
            // the screen stays open.
            if (binding.intervalSeek.getProgress() == 0 &&  mode == 1) {
                DialogTextHint.create().show(getSupportFragmentManager(), "DialogTextHint");
            } else {
                // The interval is stored only in mode 1, so saving in mode 0 keeps the previous
                // interval in the bean.
                if (mode == 1) {
                    if(tag == 0) {
                        MyApplication.getInstance().getBean().timeInterval = binding.intervalSeek.getProgress();
                    } else {
                        MyApplication.getInstance().getBean().timeIntervalNianzhu = binding.intervalSeek.getProgress();
                    }
                }
                // An empty field stores an empty string, which clears the text saved earlier for
                // this tag.
                if(!TextUtils.isEmpty(binding.displayText.getText().toString())) {
                    if (tag == 0) {
                        MyApplication.getInstance().getBean().text = binding.displayText.getText().toString();
                    } else {
                        MyApplication.getInstance().getBean().textNianzhu = binding.displayText.getText().toString();
                    }
                } else {
                    if (tag == 0) {
                        MyApplication.getInstance().getBean().text = "";
                    } else {
                        MyApplication.getInstance().getBean().textNianzhu = "";
                    }
                }
                // Only the tag 0 paths assign selectedDrub, so for tag 1 this block writes nothing
                // and the tone is saved through nianzhuFile below.
                if (selectedDrub != null) {
                    MyApplication.getInstance().getBean().position = selectedDrub.position;
                    MyApplication.getInstance().getBean().fileName = selectedDrub.fileName;
                    MyApplication.getInstance().getBean().isVip = selectedDrub.isVip;
                }
                if (tag == 0) {
                    MyApplication.getInstance().getBean().mode = mode;
                } else {
                    MyApplication.getInstance().getBean().modeNianzhu = mode;
                }
                if (tag == 1) {
                    MyApplication.getInstance().getBean().fuseNianzhu = fuseIndex;
                    MyApplication.getInstance().getBean().fileNameNianzhu = nianzhuFile;
                } else {
                    MyApplication.getInstance().getBean().fuse = fuseIndex;
                }
                // The event is posted only after every bean field is written, so anything that
                // reads the bean on receipt sees the new values.
                EventBus.getDefault().post(new SettingDto());
                Toast.makeText(MyApplication.getInstance(), "保存成功", Toast.LENGTH_SHORT).show();
                finish();
            }
        });


        binding.soundList.setLayoutManager(new GridLayoutManager(binding.soundList.getContext(), 4));

        int spacing = MyApplication.dpToPx(12f);
        binding.soundList.addItemDecoration(new SpaceItemDecoration(spacing));
        adapter = new VipMusicAdapter(new VipMusicAdapter.OnDrubClickListener() {
            @Override
            public void onDrubClick(DrubBean drubBean) {
                // A tone is locked when it is not the first of its list (R.raw.a0 for tag 0,
                // R.raw.nianzhu for tag 1) and the feature is not usable. Because && binds tighter
                // than ||, the two tag cases are tested separately.
                if (tag == 0 && drubBean.fileName != R.raw.a0 && !CacheUtils.canUse(FeatureEnum.MUYU) || tag == 1 && drubBean.fileNameNianzhu != R.raw.nianzhu && !CacheUtils.canUse(FeatureEnum.MUYU)) {
                    pendingDrub = drubBean;
                    DialogVipHind dialogVipHind = DialogVipHind.create();
                    dialogVipHind.setListener(new DialogVipHind.VipHintListener() {
                        @Override
                        public void callback() {
                            if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                                LoginActivity.start(SettingActivity.this, 1);
                            } else {
                                new VipPayDialog(SettingActivity.this).show();
                            }
                        }
                    });
                    dialogVipHind.show(getSupportFragmentManager(), "DialogVipHind");
                } else {
                    // Setting the adapter again makes soundList rebind every row, so the new
                    // selectedPosition is drawn.
                    if (tag == 0) {
                        selectedDrub = drubBean;
                        adapter.selectedPosition = selectedDrub.position;
                        binding.soundList.setAdapter(adapter);
                    } else {
                        nianzhuFile = drubBean.fileNameNianzhu;
                        adapter.selectedPosition = drubBean.position;
                        binding.soundList.setAdapter(adapter);
                    }
                }
            }
        }, tag);
        // The local list shadows the drubList field, but both build methods also store the list in
        // the field, so the two refer to the same list.
        List<DrubBean> drubList = tag == 0 ? buildFileList() : buildNianzhuList();
        // selectedIndex was set by the build call just above. If no row matched, it is still -1
        // and row 0 is highlighted.
        adapter.selectedPosition = selectedIndex == -1 ? 0 : selectedIndex;
        adapter.setItems(drubList);
        binding.soundList.setAdapter(adapter);
    }


    /**
     * Builds the 16 tag 0 tones: row 0 is R.raw.a0 with isVip 0, and rows 1 to 15 take
     * getFileNameAt(index) with isVip 1. The row whose resource equals MyApplication's
     * getFileName() becomes selectedIndex, and the -1 check keeps the first match if several rows
     * match.
     */
    public final List<DrubBean> buildFileList() {
        drubList = new ArrayList<>();
        for (int index = 0; index < 16; index++) {
            DrubBean drubBean;
            if (index == 0) {
                drubBean = new DrubBean();
                drubBean.isVip = 0;
                drubBean.fileName = R.raw.a0;
            } else {
                drubBean = new DrubBean();
                drubBean.isVip = 1;
                drubBean.fileName = getFileNameAt(index);
            }
            if (MyApplication.getInstance().getFileName() == getFileNameAt(index)) {
                if (selectedIndex == -1) {
                    selectedIndex = index;
                }
            }
            drubList.add(drubBean);
        }
        return drubList;
    }

    /**
     * Builds the seven tag 1 tones at positions 0 to 6, from R.raw.nianzhu up to R.raw.nianzhu6;
     * only position 0 has isVip 0. The row whose resource equals nianzhuFile sets selectedIndex,
     * so nianzhuFile must be set first. With no match, selectedIndex keeps its earlier value.
     */
    public final List<DrubBean> buildNianzhuList() {
        drubList = new ArrayList<>();
        DrubBean drubBean = new DrubBean();
        drubBean.position = 0;
        drubBean.isVip = 0;
        drubBean.fileNameNianzhu = R.raw.nianzhu;
        if (R.raw.nianzhu == nianzhuFile) {
            selectedIndex = drubBean.position;
        }
        drubList.add(drubBean);
        DrubBean drubBean1 = new DrubBean();
        drubBean1.position = 1;
        drubBean1.isVip = 1;
        drubBean1.fileNameNianzhu = R.raw.nianzhu1;
        if (R.raw.nianzhu1 == nianzhuFile) {
            selectedIndex = drubBean1.position;
        }
        drubList.add(drubBean1);
        DrubBean drubBean2 = new DrubBean();
        drubBean2.position = 2;
        drubBean2.isVip = 1;
        drubBean2.fileNameNianzhu = R.raw.nianzhu2;
        if (R.raw.nianzhu2 == nianzhuFile) {
            selectedIndex = drubBean2.position;
        }
        drubList.add(drubBean2);
        DrubBean drubBean3 = new DrubBean();
        drubBean3.position = 3;
        drubBean3.isVip = 1;
        drubBean3.fileNameNianzhu = R.raw.nianzhu3;
        if (R.raw.nianzhu3 == nianzhuFile) {
            selectedIndex = drubBean3.position;
        }
        drubList.add(drubBean3);
        DrubBean drubBean4 = new DrubBean();
        drubBean4.position = 4;
        drubBean4.isVip = 1;
        drubBean4.fileNameNianzhu = R.raw.nianzhu4;
        if (R.raw.nianzhu4 == nianzhuFile) {
            selectedIndex = drubBean4.position;
        }
        drubList.add(drubBean4);
        DrubBean drubBean5 = new DrubBean();
        drubBean5.position = 5;
        drubBean5.isVip = 1;
        drubBean5.fileNameNianzhu = R.raw.nianzhu5;
        if (R.raw.nianzhu5 == nianzhuFile) {
            selectedIndex = drubBean5.position;
        }
        drubList.add(drubBean5);
        DrubBean drubBean6 = new DrubBean();
        drubBean6.position = 6;
        drubBean6.isVip = 1;
        drubBean6.fileNameNianzhu = R.raw.nianzhu6;
        if (R.raw.nianzhu6 == nianzhuFile) {
            selectedIndex = drubBean6.position;
        }
        drubList.add(drubBean6);

        return drubList;
    }

    /**
     * Switches the highlighted mode button between manualMode (mode 0) and autoMode (mode 1). The
     * interval views intervalText and intervalLine are shown only in mode 1.
     */
    public final void updateModeViews() {
        // Any mode other than 0 is drawn as auto mode.
        if (mode == 0) {
            binding.intervalText.setVisibility(View.GONE);
            binding.intervalLine.setVisibility(View.GONE);
            binding.manualMode.setBackground(getDrawable(R.drawable.set_item_bg));
            binding.autoMode.setBackground(null);
            binding.autoMode.setTextColor(Color.parseColor("#969699"));
            binding.manualMode.setTextColor(Color.parseColor("#522D08"));
        } else {
            binding.intervalText.setVisibility(View.VISIBLE);
            binding.intervalLine.setVisibility(View.VISIBLE);
            binding.autoMode.setBackground(getDrawable(R.drawable.set_item_bg));
            binding.manualMode.setBackground(null);
            binding.manualMode.setTextColor(Color.parseColor("#969699"));
            binding.autoMode.setTextColor(Color.parseColor("#522D08"));
        }
    }

    /**
     * fuseLine1 has no feature check. fuseLine2 to fuseLine8 first require
     * CacheUtils.canUse(FeatureEnum.MUYU); without it they show the hint dialog and leave
     * fuseIndex unchanged. Any change stays in fuseIndex until save.
     */
    public final void initFuseListeners() {

        findViewById(R.id.fuseLine1).setOnClickListener(v -> {
            fuseIndex = 0;
            updateFuseViews();
        });

        findViewById(R.id.fuseLine2).setOnClickListener(v -> {
            if (!CacheUtils.canUse(FeatureEnum.MUYU)) {
                showVipDialog();
                return;
            }
            fuseIndex = 1;
            updateFuseViews();
        });

        findViewById(R.id.fuseLine3).setOnClickListener(v -> {
            if (!CacheUtils.canUse(FeatureEnum.MUYU)) {
                showVipDialog();
                return;
            }
            fuseIndex = 2;
            updateFuseViews();
        });


        findViewById(R.id.fuseLine4).setOnClickListener(v -> {
            if (!CacheUtils.canUse(FeatureEnum.MUYU)) {
                showVipDialog();
                return;
            }
            fuseIndex = 3;
            updateFuseViews();
        });

        findViewById(R.id.fuseLine5).setOnClickListener(v -> {
            if (!CacheUtils.canUse(FeatureEnum.MUYU)) {
                showVipDialog();
                return;
            }
            fuseIndex = 4;
            updateFuseViews();
        });

        findViewById(R.id.fuseLine6).setOnClickListener(v -> {
            if (!CacheUtils.canUse(FeatureEnum.MUYU)) {
                showVipDialog();
                return;
            }
            fuseIndex = 5;
            updateFuseViews();
        });

        findViewById(R.id.fuseLine7).setOnClickListener(v -> {
            if (!CacheUtils.canUse(FeatureEnum.MUYU)) {
                showVipDialog();
                return;
            }
            fuseIndex = 6;
            updateFuseViews();
        });

        findViewById(R.id.fuseLine8).setOnClickListener(v -> {
            if (!CacheUtils.canUse(FeatureEnum.MUYU)) {
                showVipDialog();
                return;
            }
            fuseIndex = 7;
            updateFuseViews();
        });
    }


    /**
     * Highlights exactly one of the views fuseLine1 to fuseLine8, which match fuseIndex 0 to 7. Any
     * other index leaves none highlighted.
     */
    public final void updateFuseViews() {
        // Called once in onCreate and after every fuseIndex change. Each row's background is reset
        // on every call, so the previous highlight is always cleared.
        binding.fuseLine1.setBackground(fuseIndex == 0 ? getResources().getDrawable(R.drawable.nor_8_1d1d1f_selecte) : getResources().getDrawable(R.drawable.nor_8_1d1d1f));
        binding.fuseLine2.setBackground(fuseIndex == 1 ? getResources().getDrawable(R.drawable.nor_8_1d1d1f_selecte) : getResources().getDrawable(R.drawable.nor_8_1d1d1f));
        binding.fuseLine3.setBackground(fuseIndex == 2 ? getResources().getDrawable(R.drawable.nor_8_1d1d1f_selecte) : getResources().getDrawable(R.drawable.nor_8_1d1d1f));
        binding.fuseLine4.setBackground(fuseIndex == 3 ? getResources().getDrawable(R.drawable.nor_8_1d1d1f_selecte) : getResources().getDrawable(R.drawable.nor_8_1d1d1f));
        binding.fuseLine5.setBackground(fuseIndex == 4 ? getResources().getDrawable(R.drawable.nor_8_1d1d1f_selecte) : getResources().getDrawable(R.drawable.nor_8_1d1d1f));
        binding.fuseLine6.setBackground(fuseIndex == 5 ? getResources().getDrawable(R.drawable.nor_8_1d1d1f_selecte) : getResources().getDrawable(R.drawable.nor_8_1d1d1f));
        binding.fuseLine7.setBackground(fuseIndex == 6 ? getResources().getDrawable(R.drawable.nor_8_1d1d1f_selecte) : getResources().getDrawable(R.drawable.nor_8_1d1d1f));
        binding.fuseLine8.setBackground(fuseIndex == 7 ? getResources().getDrawable(R.drawable.nor_8_1d1d1f_selecte) : getResources().getDrawable(R.drawable.nor_8_1d1d1f));
    }


    /**
     * With no stored user name this starts login with tag 1, which is the value onAutoLogin checks
     * on AutoLoginEvent. Otherwise it opens the pay dialog.
     */
    public final void showVipDialog() {
        DialogVipHind dialog = DialogVipHind.create();
        dialog.setListener(new DialogVipHind.VipHintListener() {
            @Override
            public void callback() {
                if (TextUtils.isEmpty(CacheUtils.getUserPassword().getUserName())) {
                    LoginActivity.start(SettingActivity.this, 1);
                } else {
                    new VipPayDialog(SettingActivity.this).show();
                }
            }
        });
        dialog.show(getSupportFragmentManager(),
                "DialogVipHind");
    }

    // 木鱼音色序号对应的音频资源
    public int getFileNameAt(int index) {
        // Indexes 0 to 15 match the 16 rows built by buildFileList. Any other index returns 0, and
        // buildFileList never asks for one.
        switch (index) {
            case 0:
                return R.raw.a0;
            case 1:
                return R.raw.a1;
            case 2:
                return R.raw.a2;
            case 3:
                return R.raw.a3;
            case 4:
                return R.raw.a4;
            case 5:
                return R.raw.a5;
            case 6:
                return R.raw.a6;
            case 7:
                return R.raw.a7;
            case 8:
                return R.raw.a8;
            case 9:
                return R.raw.a9;
            case 10:
                return R.raw.a10;
            case 11:
                return R.raw.a11;
            case 12:
                return R.raw.a12;
            case 13:
                return R.raw.a13;
            case 14:
                return R.raw.a14;
            case 15:
                return R.raw.a15;
            default:
                return 0;
        }
    }

}
