/*
 * Resolves the app's launcher activity from its own manifest and starts it with the same intent a
 * launcher would send. It then prints the toolbar title and the text of every card it finds. The
 * test checks that there are 14 cards and that the first one is laid out on screen, with height
 * and visible area.
 */
package com.ralritra.tneseva;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Rect;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app as its launcher does, with the network up, and prints what the home screen shows;
 * the README's start command runs this.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeScreenStartTest {

    @Test
    public void launcherStartsHomeScreenWithItsCards() throws Exception {
        // setPackage limits the query to this app's manifest, so no other installed launcher
        // activity can be picked.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Takes the first match; if the manifest declares no launcher activity, get(0) throws and
        // the test fails there.
        ResolveInfo launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0).get(0);
        Class<? extends Activity> activityClass =
                Class.forName(launcher.activityInfo.name).asSubclass(Activity.class);
        // setClassName gives the intent the resolved component. setup() runs create, start,
        // post-create and resume. visible() attaches the window so layout happens and views get
        // real sizes for the height checks below.
        Activity home = Robolectric.buildActivity(activityClass,
                launch.setClassName(launcher.activityInfo.packageName, launcher.activityInfo.name)).setup().visible().get();

        Toolbar toolbar = home.findViewById(R.id.toolbar);
        CharSequence title = toolbar.getTitle();
        // A toolbar with no title set returns null, which is printed as "(none shown)" rather than
        // the word null.
        System.out.println("Toolbar title: " + (title == null ? "(none shown)" : title));
        List<CardView> cards = new ArrayList<>();
        // Starts from the decor view so that cards anywhere in the window are found, not only
        // those under the content frame.
        collectCards(home.getWindow().getDecorView(), cards);
        for (CardView card : cards) {
            // Assumes each card's first child is a TextView; any other view there would throw
            // ClassCastException.
            System.out.println("Card: " + ((TextView) card.getChildAt(0)).getText());
        }
        // 14 matches the number of card ids that MainActivityTest clicks one by one.
        assertEquals(14, cards.size());
        // With the network up the (empty) banner is added too: the first card must still show.
        assertTrue("first card has no height", cards.get(0).getHeight() > 0);
        // getGlobalVisibleRect returns false when no part of the card lies within the visible
        // window area.
        assertTrue("first card is off screen", cards.get(0).getGlobalVisibleRect(new Rect()));
    }

    /**
     * Walks the tree depth-first and stops descending at a CardView, so a card nested inside
     * another card is not counted twice.
     */
    private static void collectCards(View view, List<CardView> cards) {
        if (view instanceof CardView) {
            cards.add((CardView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectCards(((ViewGroup) view).getChildAt(i), cards);
            }
        }
    }
}
