package secondary;

/** The second of the two parts ComponentsProvider holds. */
public class SecondaryComponent {
}
