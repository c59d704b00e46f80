package app.shared.base.use.model;

// The item that PanelController.ItemOwner applies (cpc.zosvodcpc.lkma.ui.callback.ActionTask).
public class ItemHolder {
}
