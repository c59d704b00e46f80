package app.ui.loading;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.candroidire.projects.ctsknow.R;

/** Tells the user the reward is theirs: the next test is open. */
public class RewardDialog extends Dialog {

    public RewardDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_reward);
        findViewById(R.id.reward_ok).setOnClickListener(v -> dismiss());
    }
}
