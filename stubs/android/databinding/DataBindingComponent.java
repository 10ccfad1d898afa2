/*
 * Stand-in for the data binding runtime (android.databinding, not served): the component that binding
 * adapters would come from. No layout here uses an adapter, so it has no members.
 */
package android.databinding;

public interface DataBindingComponent {
}
