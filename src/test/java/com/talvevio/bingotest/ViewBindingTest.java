/*
 * Checks the view helpers against the activity_main layout that screen() puts on a plain Activity.
 * Activity_Util.fillID binds public fields to the views whose id name equals the field name,
 * searching a whole screen, a given subtree or a view itself. traversalLayout visits children
 * before their parent, and R_Util finds resource ids from their names.
 */
package com.talvevio.bingotest;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ViewBindingTest {
    /**
     * Package name given to R_Util; its answers are compared with this module's R ids.
     */
    private static final String PACKAGE = "com.talvevio.basketBall";

    /**
     * b_card1 and b_start name views in the layout; no_such_view names none and must stay null.
     */
    public static class Holder {
        public Button b_card1, b_start;
        public ImageView no_such_view;
    }

    /**
     * Panel inflates the layout into itself, so fillID on the panel finds b_start among its own
     * children; b_card9 is expected to stay null.
     */
    public static class Panel extends FrameLayout {
        public Button b_start;
        public View b_card9;

        public Panel(Context context) {
            super(context);
            LayoutInflater.from(context).inflate(R.layout.activity_main, this);
        }
    }

    private static Activity screen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.activity_main);
        return activity;
    }

    @Test
    public void fieldsAreBoundToTheViewsOfTheSameName() throws Exception {
        Activity activity = screen();
        final List<Object> got = new ArrayList<Object>();
        // Only matched fields reach the callback, so there are two calls and not three, since
        // no_such_view has no view.
        Holder holder = (Holder) Activity_Util.fillID(activity, new Holder(), got::add);
        assertSame(activity.findViewById(R.id.b_card1), holder.b_card1);
        assertSame(activity.findViewById(R.id.b_start), holder.b_start);
        assertNull(holder.no_such_view);
        assertEquals(2, got.size());

        // Searching only the ll_bingoPanel subtree finds b_card1 but not b_start, which lies
        // outside it. A null callback is accepted.
        holder = (Holder) Activity_Util.fillID(activity, activity.findViewById(R.id.ll_bingoPanel), new Holder(), null);
        assertNotNull(holder.b_card1);
        assertNull(holder.b_start);

        // The two-argument form fills the panel's own fields from views inside it and returns the
        // panel itself.
        Panel panel = (Panel) Activity_Util.fillID(new Panel(activity), activity);
        assertSame(panel.findViewById(R.id.b_start), panel.b_start);
        assertNull(panel.b_card9);
    }

    @Test
    public void traversalVisitsChildrenBeforeTheirParent() throws Exception {
        View root = screen().findViewById(R.id.rl_welcomePanel);
        final List<Object> seen = new ArrayList<Object>();
        Activity_Util.traversalLayout(root, seen::add);
        // The welcome panel's child b_start is visited first and the panel last, and nothing else
        // is expected in between.
        assertEquals(Arrays.asList(root.findViewById(R.id.b_start), root), seen);
    }

    @Test
    public void resourceIdsAreFoundByName() throws Exception {
        assertEquals(R.id.b_start, R_Util.getR_IntValue("@id/b_start", PACKAGE));
        assertEquals(R.layout.activity_main, R_Util.getR_IntValue("@layout/activity_main", PACKAGE));
        // A name without the "@type/" prefix is not resolved and gives -1, as do an unknown name
        // and a null package below.
        assertEquals(-1, R_Util.getR_IntValue("b_start", PACKAGE));
        assertEquals(R.drawable.p1, R_Util.getR_IntValueByClassName("p1", "drawable", PACKAGE));
        assertEquals(-1, R_Util.getR_IntValueByClassName("nothing", "drawable", PACKAGE));
        assertEquals(-1, R_Util.getR_IntValueByClassName("p1", "drawable", null));
        // The anim class is expected to hold exactly one field.
        assertEquals(1, R_Util.getR_Fields("anim", PACKAGE).length);
    }
}
