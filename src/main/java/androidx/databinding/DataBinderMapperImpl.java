package androidx.databinding;

/**
 * The mapper that DataBindingUtil loads: the app module's mapper, with the modules that it does not list
 * among its dependencies added beside it, so that every module's layouts find their bindings. The modules
 * named by package are loaded by name, as the library loads a feature module's mapper, when a layout is not
 * found among the others: their mappers (overview, loans and invest.strategy)
 * are not in the build yet, and the library skips a mapper class that is not there.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.privinia.DataBinderMapperImpl());
        addMapper(new com.pritatec.account.DataBinderMapperImpl());
        addMapper(new com.pritatec.analytics.DataBinderMapperImpl());
        addMapper(new com.pritatec.bonds.DataBinderMapperImpl());
        addMapper(new com.pritatec.braze.DataBinderMapperImpl());
        addMapper(new com.pritatec.config.remote.DataBinderMapperImpl());
        addMapper(new com.pritatec.core.DataBinderMapperImpl());
        addMapper(new com.pritatec.core.ui.DataBinderMapperImpl());
        addMapper(new com.pritatec.countries.DataBinderMapperImpl());
        addMapper(new com.pritatec.data.DataBinderMapperImpl());
        addMapper(new com.pritatec.data.changes.DataBinderMapperImpl());
        addMapper(new com.pritatec.dev.config.DataBinderMapperImpl());
        addMapper(new com.pritatec.docs.DataBinderMapperImpl());
        addMapper(new com.pritatec.dynamic.forms.DataBinderMapperImpl());
        addMapper(new com.pritatec.estate.DataBinderMapperImpl());
        addMapper(new com.pritatec.etfs.DataBinderMapperImpl());
        addMapper(new com.pritatec.faq.DataBinderMapperImpl());
        addMapper(new com.pritatec.garsavex.DataBinderMapperImpl());
        addMapper(new com.pritatec.image.loader.DataBinderMapperImpl());
        addMapper(new com.pritatec.info.DataBinderMapperImpl());
        addMapper(new com.pritatec.invest.stats.DataBinderMapperImpl());
        addMapper("com.pritatec.invest.strategy");
        addMapper(new com.pritatec.lei.DataBinderMapperImpl());
        addMapper(new com.pritatec.link.DataBinderMapperImpl());
        addMapper("com.pritatec.loans");
        addMapper(new com.pritatec.login.DataBinderMapperImpl());
        addMapper(new com.pritatec.logout.DataBinderMapperImpl());
        addMapper(new com.pritatec.money.DataBinderMapperImpl());
        addMapper(new com.pritatec.money.keep.available.DataBinderMapperImpl());
        addMapper(new com.pritatec.notifications.DataBinderMapperImpl());
        addMapper("com.pritatec.overview");
        addMapper(new com.pritatec.problem.payments.DataBinderMapperImpl());
        addMapper(new com.pritatec.product.config.DataBinderMapperImpl());
        addMapper(new com.pritatec.product.invest.DataBinderMapperImpl());
        addMapper(new com.pritatec.push.notifications.DataBinderMapperImpl());
        addMapper(new com.pritatec.raf.DataBinderMapperImpl());
        addMapper(new com.pritatec.recap.DataBinderMapperImpl());
        addMapper(new com.pritatec.residence.DataBinderMapperImpl());
        addMapper(new com.pritatec.signup.DataBinderMapperImpl());
        addMapper(new com.pritatec.smart.cash.DataBinderMapperImpl());
        addMapper(new com.pritatec.sms.DataBinderMapperImpl());
        addMapper(new com.pritatec.suicide.DataBinderMapperImpl());
        addMapper(new com.pritatec.suitability.DataBinderMapperImpl());
        addMapper(new com.pritatec.survey.DataBinderMapperImpl());
        addMapper(new com.pritatec.theme.DataBinderMapperImpl());
        addMapper(new com.pritatec.ui.popup.DataBinderMapperImpl());
        addMapper(new com.pritatec.update.DataBinderMapperImpl());
    }
}
