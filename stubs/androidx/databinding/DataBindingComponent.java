package androidx.databinding;

/**
 * Stand-in for the data-binding runtime's DataBindingComponent, which is not served.
 */
public interface DataBindingComponent {
}
