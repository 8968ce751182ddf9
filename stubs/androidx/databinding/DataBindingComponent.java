// Stand-in for the interface that data binding's compiler generates for each app (not in the runtime
// library): empty, as the app declares no instance binding adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
