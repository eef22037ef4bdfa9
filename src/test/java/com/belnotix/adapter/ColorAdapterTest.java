/*
 * Checks that the two ColorAdapter implementations behave alike inside a real RecyclerView under
 * Robolectric. Each test run gets one factory from the parameter list, plus a fresh activity,
 * colour list and tap log in setUp. setUp lays the view out at a fixed 480x800 size so that
 * holders exist before any assertion. Tests change the shared colours list, notify the adapter and
 * lay out again, so the change is bound before they check it.
 */
package com.belnotix.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.View.MeasureSpec;

import com.belnotix.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.ParameterizedRobolectricTestRunner;
import org.robolectric.ParameterizedRobolectricTestRunner.Parameters;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Runs each job against both packages' ColorAdapter, as an Activity would set it up. */
@RunWith(ParameterizedRobolectricTestRunner.class)
public class ColorAdapterTest {

    interface Factory {
        /**
         * Both factories pass taps::add as the click callback, so each click appends the tapped
         * colour string to taps.
         */
        RecyclerView.Adapter<?> create(Activity activity, List<String> colors, List<String> taps);
    }

    @Parameters(name = "{0}")
    public static List<Object[]> adapters() {
        Factory belnotix = (activity, colors, taps) ->
                new com.belnotix.adapter.ColorAdapter(activity, colors, taps::add);
        Factory dallerex = (activity, colors, taps) ->
                new com.dallerex.adapter.ColorAdapter(activity, colors, taps::add);
        // The first element only names the run through "{0}"; the constructor ignores it.
        return Arrays.asList(new Object[] {"belnotix", belnotix}, new Object[] {"dallerex", dallerex});
    }

    private final Factory factory;
    /**
     * This is a mutable ArrayList because the tests add and set entries. The second entry is an
     * eight-digit ARGB value.
     */
    private final List<String> colors = new ArrayList<>(Arrays.asList("#FF0000", "#80FF0000", "#0000FF"));
    private final List<String> taps = new ArrayList<>();
    private RecyclerView recyclerView;

    public ColorAdapterTest(String name, Factory factory) {
        this.factory = factory;
    }

    @Before
    public void setUp() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        recyclerView = new RecyclerView(activity);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // Without a change animation, notifyItemChanged binds the same holder again.
        recyclerView.setItemAnimator(null);
        recyclerView.setAdapter(factory.create(activity, colors, taps));
        activity.setContentView(recyclerView);
        // findViewHolderForAdapterPosition only finds laid-out positions, so without this layout
        // item() would dereference null.
        layOut();
    }

    private void layOut() {
        recyclerView.measure(MeasureSpec.makeMeasureSpec(480, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(800, MeasureSpec.EXACTLY));
        recyclerView.layout(0, 0, 480, 800);
    }

    private View item(int position) {
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void showsEachColourAsATintedCircle() {
        assertEquals(3, recyclerView.getChildCount());
        for (int i = 0; i < colors.size(); i++) {
            View circle = item(i).findViewById(R.id.img_color);
            // Each circle's background should carry a MULTIPLY filter of the parsed colour.
            assertEquals(new PorterDuffColorFilter(Color.parseColor(colors.get(i)), PorterDuff.Mode.MULTIPLY),
                    circle.getBackground().getColorFilter());
        }
        colors.add("#00FF00");
        recyclerView.getAdapter().notifyItemInserted(3);
        // The inserted row only becomes a child after another layout pass.
        layOut();
        assertEquals(4, recyclerView.getChildCount());
    }

    @Test
    public void reportsTheTappedColour() {
        for (int i = 0; i < colors.size(); i++) {
            item(i).performClick();
        }
        assertEquals(colors, taps);
        colors.set(0, "#FFFF00");
        // Because there is no item animator, this rebinds the existing holder, so its click
        // handler must read the new value.
        recyclerView.getAdapter().notifyItemChanged(0);
        layOut();
        item(0).performClick();
        // Index 3, because the three earlier clicks filled indexes 0 to 2.
        assertEquals("#FFFF00", taps.get(3));
    }
}
