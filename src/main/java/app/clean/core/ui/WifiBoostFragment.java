/*
 * Reads the Wi-Fi state once, while the view is built, so a later change of network does not
 * update the text; the button either stays disabled or opens CleanAnimActivity and then closes the
 * host activity.
 */
package app.clean.core.ui;

import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.candroidire.projects.ctsknow.R;

import app.clean.core.ui.databinding.FragmentWifiBoostBinding;

/** Wi-Fi boost: the connected network's name and signal; the button goes on to the result. No Wi-Fi: says so. */
public class WifiBoostFragment extends Fragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FragmentWifiBoostBinding binding = DataBindingUtil.inflate(inflater, R.layout.fragment_wifi_boost, container, false);
        WifiManager wifi = requireContext().getApplicationContext().getSystemService(WifiManager.class);
        // With Wi-Fi switched off, info stays null, so the next check also covers a disabled
        // radio.
        WifiInfo info = wifi.isWifiEnabled() ? wifi.getConnectionInfo() : null;
        binding.btnAction.setText(R.string.wifi_action);
        // A network id of -1 means no network is joined.
        if (info == null || info.getNetworkId() == -1) {
            binding.tvInfo.setText(R.string.wifi_none);
            binding.btnAction.setEnabled(false);
            // Returning here leaves the disabled button with no click listener.
            return binding.getRoot();
        }
        // SSIDs come back wrapped in double quotes, so "\"Home\"" becomes Home.
        String name = info.getSSID().replace("\"", "");
        binding.tvInfo.setText(getString(R.string.wifi_info, name, info.getRssi()));
        binding.btnAction.setOnClickListener(v -> {
            CleanAnimActivity.start(requireContext(), 0, getString(R.string.wifi_result, name));
            requireActivity().finish();
        });
        return binding.getRoot();
    }
}
