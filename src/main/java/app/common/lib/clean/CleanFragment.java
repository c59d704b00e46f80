/*
 * onCreateView inflates a RecyclerView whose ToolAdapter lists every CleanFeature constant in
 * declaration order, showing each one's icon, name and description. Tapping a row calls open,
 * which maps the feature to one of the public to*Activity methods. Each _fake constant opens the
 * same screen as its plain one. All screens except the reality screen are started with the
 * fragment's own startActivity.
 */
package app.common.lib.clean;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.candroidire.projects.ctsknow.R;

import app.almanac.home.manager.RealityActivityHelper;
import app.clean.core.ui.BoostActivity;
import app.clean.core.ui.PrivacyProtectionActivity;
import app.cleaner.core.module.home.tools.common.CleanFeature;

/**
 * The Clean tab: the tools of CleanFeature; a tap opens the tool's screen through its to*Activity method
 * (the launcher shortcuts call the same). Junk cleaning and privacy protection have their own screens; the others open BoostActivity.
 */
public class CleanFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated root is cast to RecyclerView, so fragment_clean must have a RecyclerView as
        // its root view.
        RecyclerView tools = (RecyclerView) inflater.inflate(R.layout.fragment_clean, container, false);
        tools.setLayoutManager(new LinearLayoutManager(getContext()));
        tools.setAdapter(new ToolAdapter());
        return tools;
    }

    private void open(CleanFeature feature) {
        // garbage and garbage_fake share the reality screen, and memorySpeed and memorySpeed_fake
        // share the boost screen. A constant without a case falls through the switch and opens
        // nothing.
        switch (feature) {
            case garbage:
            case garbage_fake:
                toRealityActivity(false);
                break;
            case memorySpeed:
            case memorySpeed_fake:
                toBoostActivity(false);
                break;
            case privacyProtect:
                toPrivacyProtectionActivity(false);
                break;
            case wxClean:
                toWxActivity(false);
                break;
            case shortVideo:
                toVideoActivity(false);
                break;
            case cpuCool:
                toCpuCoolActivity(false);
                break;
            case wifiSpeed:
                toWiFiBoostActivity(false);
                break;
            case battery:
                toBatteryActivity(false);
                break;
        }
    }

    public void toRealityActivity(boolean fromShortcut) {
        // Unlike the others, this hands getActivity() to the helper instead of building an Intent,
        // with the helper's other three arguments fixed at false and null.
        RealityActivityHelper.getInstance().showRealityActivity(getActivity(), false, null, null);
    }

    public void toBoostActivity(boolean fromShortcut) {
        // requireContext throws IllegalStateException when the fragment is not attached, so these
        // methods, the shortcut callers included, need an attached fragment. BoostActivity is told
        // which screen to show by the CleanFeature passed to its intent.
        startActivity(BoostActivity.intent(requireContext(), CleanFeature.memorySpeed));
    }

    public void toCpuCoolActivity(boolean fromShortcut) {
        startActivity(BoostActivity.intent(requireContext(), CleanFeature.cpuCool));
    }

    public void toBatteryActivity(boolean fromShortcut) {
        startActivity(BoostActivity.intent(requireContext(), CleanFeature.battery));
    }

    public void toPrivacyProtectionActivity(boolean fromShortcut) {
        startActivity(new Intent(requireContext(), PrivacyProtectionActivity.class));
    }

    public void toVideoActivity(boolean fromShortcut) {
        startActivity(BoostActivity.intent(requireContext(), CleanFeature.shortVideo));
    }

    public void toWiFiBoostActivity(boolean fromShortcut) {
        startActivity(BoostActivity.intent(requireContext(), CleanFeature.wifiSpeed));
    }

    public void toWxActivity(boolean fromShortcut) {
        startActivity(BoostActivity.intent(requireContext(), CleanFeature.wxClean));
    }

    private class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * The array is taken once per adapter. Its order is the row order, and its length is the
         * item count.
         */
        private final CleanFeature[] features = CleanFeature.values();

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // An empty anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            // Views are looked up again on every bind.
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_clean_tool, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            CleanFeature feature = features[position];
            ((ImageView) holder.itemView.findViewById(R.id.iv_icon)).setImageResource(feature.getIcon());
            ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(feature.getFuncName());
            ((TextView) holder.itemView.findViewById(R.id.tv_desc)).setText(feature.getDesc());
            // The lambda captures this row's feature, and each bind replaces the listener, so a
            // recycled row opens its new feature.
            holder.itemView.setOnClickListener(v -> open(feature));
        }

        @Override
        public int getItemCount() {
            return features.length;
        }
    }
}
