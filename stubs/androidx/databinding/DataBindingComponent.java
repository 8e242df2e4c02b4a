// Stand-in for the unserved androidx.databinding:databinding-runtime: the component type the
// binding classes pass around. No layout here uses binding adapters, so it declares nothing.
package androidx.databinding;

public interface DataBindingComponent {
}
