package androidx.databinding;

/**
 * The component interface a data-binding compiler generates into the app; this app uses no
 * component-scoped binding adapters, so it declares none.
 */
public interface DataBindingComponent {
}
