package androidx.databinding;

/**
 * The app's binding component, which the data binding runtime names but each app supplies. The
 * app's binding adapters (com.braradex.braradex.webtv.binding) are all static, so there is no
 * adapter instance to hand out and the interface has no members.
 */
public interface DataBindingComponent {
}
