package ui;

// A two-argument callback (cpc.zosvodcpc.lkma.ui.callback.FrameLayoutCaller).
public interface BiCallback<A, B> {
    void call(A first, B second);
}
