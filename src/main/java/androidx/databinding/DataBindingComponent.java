package androidx.databinding;

/**
 * The component type that the bindings take. The data binding compiler normally generates it; this
 * app installs no binding adapters, so it declares nothing.
 */
public interface DataBindingComponent {
}
