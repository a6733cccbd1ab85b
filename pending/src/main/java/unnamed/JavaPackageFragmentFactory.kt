/*
 * Builds two reflection-side Kotlin resolution providers by wiring caller-supplied finders and
 * resolvers together with fixed default, empty or no-op collaborators.
 * createJavaPackageFragmentProvider assembles JavaResolverComponents and wraps them in a
 * LazyJavaPackageFragmentProvider. createComponents takes such a provider and combines it with a
 * class finder adapter and a class resolver in a ComponentPackageFragmentProvider. All state lives
 * in the arguments and the objects built here, with no shared fields.
 */
package unnamed

import kotlin.collections.emptyList
import kotlin.reflect.jvm.internal.impl.builtins.ReflectionTypes
import kotlin.reflect.jvm.internal.impl.descriptors.NotFoundClasses
import kotlin.reflect.jvm.internal.impl.load.java.AnnotationTypeQualifierResolver
import kotlin.reflect.jvm.internal.impl.load.java.JavaTypeEnhancementState
import kotlin.reflect.jvm.internal.impl.load.java.lazy.LazyJavaPackageFragmentProvider
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.SignatureEnhancement
import kotlin.reflect.jvm.internal.impl.load.kotlin.DeserializedDescriptorResolver

/**
 * Both local adapters use the same reflectKotlinClassFinder, so class lookup and Kotlin class
 * loading draw on one source. The cache is the empty one, and lookup tracking, default values and
 * subtype checking use their default instances.
 */
fun createComponents(
    module: NodeX,
    storageManager: StorageManager,
    notFoundClasses: NotFoundClasses,
    lazyJavaPackageFragmentProvider: LazyJavaPackageFragmentProvider,
    reflectKotlinClassFinder: ReflectKotlinClassFinder,
    deserializedDescriptorResolver: DeserializedDescriptorResolver,
    errorReporter: ErrorReporter
): ComponentPackageFragmentProvider {
    val classFinderAdapter = KotlinClassFinderAdapter(reflectKotlinClassFinder, deserializedDescriptorResolver)
    val classResolver = JavaClassResolver(module, notFoundClasses, storageManager, reflectKotlinClassFinder)
    return ComponentPackageFragmentProvider(
        storageManager, module,
        JavaResolverCache.EMPTY, classFinderAdapter,
        classResolver,
        lazyJavaPackageFragmentProvider,
        notFoundClasses, errorReporter,
        LookupTracker.Default,
        JavaDefaultValueProvider.Companion.DEFAULT,
        TypeContext.Companion.subtypeChecker()
    )
}

/**
 * packagePartProvider defaults to PackagePartProvider.Empty, so callers can omit it when no
 * package parts are given.
 */
fun createJavaPackageFragmentProvider(
    javaClassFinder: JavaClassFinder,
    module: NodeX,
    storageManager: StorageManager,
    notFoundClasses: NotFoundClasses,
    reflectKotlinClassFinder: ReflectKotlinClassFinder,
    deserializedDescriptorResolver: DeserializedDescriptorResolver,
    errorReporter: ErrorReporter,
    javaSourceElementFactory: JavaSourceElementFactory,
    singleModuleClassResolver: SingleModuleClassResolver,
    packagePartProvider: PackagePartProvider = PackagePartProvider.Empty
): LazyJavaPackageFragmentProvider {
    val enhancementState = JavaTypeEnhancementState.Companion
    // The same companion call is made three times. Its results go to the qualifier resolver, the
    // components and the signature enhancement, one each.
    val resolverState = enhancementState.曓嚫曓嚫曓()
    val resolver = AnnotationTypeQualifierResolver(storageManager, resolverState)
    val componentsState = enhancementState.曓嚫曓嚫曓()
    val signatureResolver = ExternalSignatureResolver.DO_NOTHING
    val annotationResolver = ExternalAnnotationResolver.EMPTY
    val propertyInitializerEvaluator = JavaPropertyInitializerEvaluator.DEFAULT
    val list = emptyList<Nothing>()
    // The fragment source gets an empty list, so it starts with no entries of its own.
    val fragmentSource = PackageFragmentSource(storageManager, list)
    val supertypeLoopChecker = JavaErrorReporterAdapter.DEFAULT
    val lookupTracker = LookupTracker.Default
    val types = ReflectionTypes(module, notFoundClasses)
    val signatureState = enhancementState.曓嚫曓嚫曓()
    val settings = SignatureSettings.DEFAULT
    // Uses the same settings object that is later passed to JavaResolverComponents, so the cache
    // and the components share one configuration.
    val enhancementCache = SignatureEnhancementCache(settings)
    val enhancement = SignatureEnhancement(resolver, signatureState, enhancementCache)
    val sourceFinder = JavaSourceFinderAdapter.DEFAULT

    val typeChecker = TypeContext.Companion.subtypeChecker()

    // Returns null for every classifier request.
    val jc = object : ClassResolverOverride {
        override fun getClassifiers(classId: ClassifierRef): List<TypeModel>? {
            return null
        }

    }

    // Arguments are positional, so their order must match the JavaResolverComponents constructor
    // exactly. Swapping two arguments of the same type would still compile.
    val components = JavaResolverComponents(
        storageManager, javaClassFinder,
        reflectKotlinClassFinder,
        deserializedDescriptorResolver,
        signatureResolver, errorReporter,
        annotationResolver, propertyInitializerEvaluator,
        fragmentSource, javaSourceElementFactory,
        singleModuleClassResolver, packagePartProvider,
        supertypeLoopChecker, lookupTracker,
        module, types,
        resolver, enhancement,
        sourceFinder, settings,
        typeChecker, componentsState,
        jc)
    return LazyJavaPackageFragmentProvider(components)
}
