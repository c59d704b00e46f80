package androidx.databinding;

/** Normally written by the data-binding compiler; empty where the app has no instance binding adapters. */
public interface DataBindingComponent {
}
