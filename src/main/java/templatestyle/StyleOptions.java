package templatestyle;

/**
 * Style for a native ad TemplateView. The app only ever passes the defaults, so it holds no
 * values.
 */
public class StyleOptions {
}
