package fennevio.apps.undelete.ui.base;

/**
 * Passed to showSaveDialog. It declares nothing but a logger.
 */
public interface DialogHost {
    c.e.a_2 log = c.c.b.p.a(DialogHost.class);
}
