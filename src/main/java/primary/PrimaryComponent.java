package primary;

/** The first of the two parts ComponentsProvider holds. */
public class PrimaryComponent {
}
