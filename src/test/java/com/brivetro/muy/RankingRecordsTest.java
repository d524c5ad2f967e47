/*
 * Tests for the ranking and record screens and their two RecyclerView adapters. The ranking test
 * taps 100 times on the main screen and then checks the top three provinces, their numbers rebuilt
 * from one shared random factor, and the remaining 31 rows. It also checks the per-instance radius
 * of GlideRectRound and the two-step share flow. The record tests check the empty state, a row
 * saved from three taps once main is paused, and how record strings of the form type@time_count
 * split into a label, a time and a count.
 */
package com.brivetro.muy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;

import com.brivetro.muy.adapter.RankingAdapter;
import com.brivetro.muy.adapter.RecordAdapter;
import com.brivetro.muy.net.common.vo.CityVo;
import com.brivetro.muy.ui.MainActivity;
import com.brivetro.muy.ui.RankingActivity;
import com.brivetro.muy.ui.RecordActivity;
import com.brivetro.muy.view.GlideRectRound;
import com.yingyongduoduo.mynjzs.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class RankingRecordsTest extends AppTestBase {

    /**
     * Turns a count shown in units of ten thousand back into a full number: it asserts the
     * trailing W, strips it and multiplies by 10000. For example, "1252.65W" becomes 12526500.
     */
    private static BigDecimal wan(TextView view) {
        String text = view.getText().toString();
        assertTrue(text, text.endsWith("W"));
        return new BigDecimal(text.substring(0, text.length() - 1)).multiply(BigDecimal.valueOf(10000));
    }

    @Test
    public void rankingShowsPodiumListAndShares() throws Exception {
        MainActivity main = launchMain();
        // performClick is called directly on the tap layout 100 times, which makes the total that
        // every podium number scales with.
        for (int i = 0; i < 100; i++) {
            main.binding.layoutTap.performClick();
        }
        click(main.binding.btnRanking);
        RankingActivity ranking = next(main);
        assertEquals("广东", ranking.binding.firstNameText.getText().toString());
        assertEquals("河南", ranking.binding.secondNameText.getText().toString());
        assertEquals("浙江", ranking.binding.thirdNameText.getText().toString());
        // number = base + total(100) * one random factor in 50..298, shown in units of 10000
        BigDecimal factor = wan(ranking.binding.firstNumberText).subtract(BigDecimal.valueOf(12521500)).divide(BigDecimal.valueOf(100));
        assertTrue(factor.toString(), factor.intValue() >= 50 && factor.intValue() <= 298);
        assertEquals(0, wan(ranking.binding.secondNumberText).compareTo(BigDecimal.valueOf(11383500).add(factor.multiply(BigDecimal.valueOf(100)))));
        assertEquals(0, wan(ranking.binding.thirdNumberText).compareTo(BigDecimal.valueOf(10316500).add(factor.multiply(BigDecimal.valueOf(100)))));
        // The adapter holds only places four onward: the podium provinces are left out, and the
        // remaining 31 keep a fixed order.
        List<String> names = new ArrayList<>();
        for (CityVo city : ranking.adapter.cities) {
            names.add(city.name);
        }
        assertEquals(Arrays.asList("河北", "江苏", "北京", "山东", "山西", "上海", "福建", "辽宁", "吉林", "四川",
                "江西", "安徽", "湖北", "重庆", "湖南", "天津", "贵州", "广西", "云南", "陕西", "海南", "甘肃",
                "青海", "内蒙古", "西藏", "宁夏", "新疆", "黑龙江", "香港", "台湾", "澳门"), names);
        // The first row shows rank 4, so adapter position p is displayed as p + 4.
        View row = ranking.binding.rankingList.getChildAt(0);
        assertEquals("4", ((TextView) row.findViewById(R.id.num)).getText().toString());
        assertEquals("河北", ((TextView) row.findViewById(R.id.num2)).getText().toString());
        // Swapping in one city and notifying must leave exactly one child once the layout pass has
        // run, so the adapter reads its list on every bind.
        ranking.adapter.setCities(List.of(new CityVo("x", 0, BigDecimal.ONE)));
        ranking.adapter.notifyDataSetChanged();
        advance(100);
        assertEquals(1, ranking.binding.rankingList.getChildCount());
        assertEquals("x", ((TextView) ranking.binding.rankingList.getChildAt(0).findViewById(R.id.num2)).getText().toString());
        // the QR code's rounding keeps its 12 dp after the 5 dp one for the background is made
        GlideRectRound qrCorners = new GlideRectRound(ranking, 12);
        new GlideRectRound(ranking, 5);
        // radius is private and read by reflection. It must equal 12 dp times the system density
        // (12 px at density 1.0) even after a 5 dp instance is built, so the radius is kept per
        // instance.
        Field radius = GlideRectRound.class.getDeclaredField("radius");
        radius.setAccessible(true);
        assertEquals(12 * Resources.getSystem().getDisplayMetrics().density, radius.getFloat(qrCorners), 0f);

        // The first click comes before the share bitmap exists and only toasts a failure. After
        // 4100 ms the bitmap has been built, and a second click opens a chooser wrapping an
        // ACTION_SEND intent that carries an EXTRA_STREAM.
        click(ranking.binding.shareButton);
        assertEquals("生成图片失败,请重试", ShadowToast.getTextOfLatestToast());
        advance(4100);
        assertNotNull(ranking.shareBitmap);
        click(ranking.binding.shareButton);
        Intent chooser = shadowOf(ranking).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertNotNull(share.getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void recordsShowEmptyTextThenStoredCount() {
        MainActivity main = launchMain();
        click(main.binding.btnRecord);
        RecordActivity empty = next(main);
        // With no stored records, the empty text is visible and shows the no-records message.
        assertEquals(View.VISIBLE, empty.binding.tv2Text.getVisibility());
        assertEquals("暂无记录", empty.binding.tv2Text.getText().toString());

        for (int i = 0; i < 3; i++) {
            click(main.binding.layoutTap);
        }
        // Pausing main before opening the list lets it save the tap record that the second record
        // screen reads.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(main);
        click(main.binding.btnRecord);
        RecordActivity records = next(main);
        assertEquals(View.GONE, records.binding.tv2Text.getVisibility());
        View row = records.binding.recView.getChildAt(0);
        assertEquals("木鱼敲击次数", ((TextView) row.findViewById(R.id.tv66)).getText().toString());
        assertEquals("3 次", ((TextView) row.findViewById(R.id.tvTimes2)).getText().toString());
        // The time must match yyyy-MM-dd HH:mm, for example "2024-01-02 08:30", so seconds are
        // never shown.
        assertTrue(((TextView) row.findViewById(R.id.tvTimes)).getText().toString().matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}"));
        RecordAdapter adapter = (RecordAdapter) records.binding.recView.getAdapter();
        // "1@x_7" shows the split: type 1 maps to the bead label, 7 after the underscore becomes
        // "7 次", and a time that is not a date is still shown without failing.
        adapter.setRecords(List.of("1@x_7"));
        adapter.notifyDataSetChanged();
        advance(100);
        row = records.binding.recView.getChildAt(0);
        assertEquals("念珠拨动次数", ((TextView) row.findViewById(R.id.tv66)).getText().toString());
        assertEquals("7 次", ((TextView) row.findViewById(R.id.tvTimes2)).getText().toString());
    }

    @Test
    public void adaptersFormatRows() {
        FrameLayout parent = new FrameLayout(MyApplication.getInstance());
        RankingAdapter ranking = new RankingAdapter();
        // Counts of 10000 or more are shown in W with at most two decimals and no trailing zeros.
        // For example, 123456 is 12.3456 rounded to "12.35W" and 10000 is "1W", while 9999 stays a
        // plain number. Ranks again start at 4.
        ranking.setCities(Arrays.asList(new CityVo("a", 0, new BigDecimal(123456)),
                new CityVo("b", 0, new BigDecimal(10000)), new CityVo("c", 0, new BigDecimal(9999))));
        String[][] expected = {{"4", "a", "12.35W"}, {"5", "b", "1W"}, {"6", "c", "9999"}};
        for (int i = 0; i < 3; i++) {
            // Each row binds into its own holder created against a bare FrameLayout parent, so no
            // RecyclerView or layout pass is needed.
            RankingAdapter.RankingViewHolder holder = ranking.onCreateViewHolder(parent, 0);
            ranking.onBindViewHolder(holder, i);
            assertEquals(expected[i][0], holder.numView.getText().toString());
            assertEquals(expected[i][1], holder.nameView.getText().toString());
            assertEquals(expected[i][2], holder.countView.getText().toString());
        }
        // The listener is implemented with an empty body, which compiles only because
        // RecordListener has no abstract methods.
        RecordAdapter records = new RecordAdapter(new RecordAdapter.RecordListener() {
        });
        // The type comes before "@" (0 gives the wooden fish label, 1 the bead label), the count
        // after "_" gets " 次" appended, and the text in between is shown as the time.
        records.setRecords(Arrays.asList("0@2024-01-02 08:30_108", "1@2024-01-02 09:00_5"));
        String[][] rows = {{"木鱼敲击次数", "2024-01-02 08:30", "108 次"}, {"念珠拨动次数", "2024-01-02 09:00", "5 次"}};
        for (int i = 0; i < 2; i++) {
            RecordAdapter.RecordViewHolder holder = records.onCreateViewHolder(parent, 0);
            records.onBindViewHolder(holder, i);
            assertEquals(rows[i][0], holder.typeView.getText().toString());
            assertEquals(rows[i][1], holder.titleView.getText().toString());
            assertEquals(rows[i][2], holder.timesView.getText().toString());
        }
    }
}
