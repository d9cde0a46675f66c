package fennevio.apps.undelete.ui;

import fennevio.apps.undelete.ui.base.wizard.WizardPresenter;

/**
 * Stateless, so the single INSTANCE is shared wherever a slide needs a configurer that changes
 * nothing.
 */
final class NoOpSlideConfigurer extends c.c.b.j implements c.c.a.b_2 {
    public static final NoOpSlideConfigurer INSTANCE = new NoOpSlideConfigurer();

    /**
     * Leaves the presenter unchanged.
     */
    public final void configure(WizardPresenter wizardPresenter) {
        c.c.b.i.b(wizardPresenter, "$receiver");
    }

    @Override
    public Object a(Object obj) {
        // Any argument that is not a WizardPresenter fails here with ClassCastException.
        configure((WizardPresenter) obj);
        return c.bk.b;
    }

    NoOpSlideConfigurer() {
        super(1);
    }
}
