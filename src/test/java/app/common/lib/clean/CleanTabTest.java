/*
 * Opens the Clean tab and checks the tool list against the CleanFeature enum: one row per constant
 * in ordinal order, each row's name, description and icon resource taken from its constant. It
 * then drains activity starts recorded so far and clicks the junk-cleaning row, expecting
 * RealityActivity to be the next started activity.
 */
package app.common.lib.clean;

import static com.candroidire.projects.ctsknow.StandIn.await;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.AppRunner;
import com.candroidire.projects.ctsknow.R;
import com.candroidire.projects.ctsknow.StandIn;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.clean.core.ui.RealityActivity;
import app.cleaner.core.module.home.tools.common.CleanFeature;
import app.client.modules.feature.home.screen.tasks.MainActivity;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h900dp")
public class CleanTabTest {
    @Rule
    public final StandIn server = new StandIn();

    @Test
    public void theTabListsTheToolsAndJunkCleaningOpensItsScreen() throws Exception {
        AppRunner.locate(30.2592, 120.1301);
        MainActivity main = AppRunner.launch();
        main.findViewById(R.id.view_TabClear).performClick();
        await(() -> main.findViewById(R.id.rv_clean_tools) != null);
        RecyclerView tools = main.findViewById(R.id.rv_clean_tools);
        CleanFeature[] features = CleanFeature.values();
        assertEquals(features.length, tools.getAdapter().getItemCount());
        // Holders exist only for laid-out rows; waiting for the last one lets the loop read every
        // position without a null holder.
        await(() -> tools.findViewHolderForAdapterPosition(features.length - 1) != null);
        for (int i = 0; i < features.length; i++) {
            TextView name = tools.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name);
            TextView desc = tools.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_desc);
            assertEquals(features[i].getFuncName(), name.getText().toString());
            assertEquals(features[i].getDesc(), desc.getText().toString());
            ImageView icon = tools.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_icon);
            // Icons are compared by the resource id the drawable was created from, not by its
            // pixels.
            assertEquals(features[i].getIcon(), shadowOf(icon.getDrawable()).getCreatedFromResId());
        }

        // Empties the queue of started activities so the next read returns the one the click
        // starts, not one left from the launch.
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            // what the start asked for is done
        }
        // The enum ordinal doubles as the row index because the adapter follows enum order, as the
        // loop above checked.
        tools.findViewHolderForAdapterPosition(CleanFeature.garbage.ordinal()).itemView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(RealityActivity.class.getName(), intent.getComponent().getClassName());
    }
}
