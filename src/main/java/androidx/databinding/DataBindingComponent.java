package androidx.databinding;

/**
 * What the data-binding processor generates: no binding adapters need an instance here.
 */
public interface DataBindingComponent {
}
