/*
 * Retrofit adapter factory that wraps the RxJava adapter created with the io scheduler. Every
 * Observable an API method returns then subscribes on an io thread and delivers its results on the
 * Android main thread.
 */
package com.solnerio.shike.config;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class RxJavaCallAdapterFactory extends CallAdapter.Factory {

	private CallAdapter.Factory adapterFactory;

	/**
	 * Private, so instances come from create().
	 */
	private RxJavaCallAdapterFactory(){
		//指定线程worker
		adapterFactory = retrofit2.adapter.rxjava.RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io());
	}

	public static RxJavaCallAdapterFactory create(){
		return new RxJavaCallAdapterFactory();
	}

	@Override
	public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
		CallAdapter<?, ?> inner = adapterFactory.get(returnType,annotations,retrofit);
		// A null result tells Retrofit this factory cannot handle the return type, so Retrofit
		// goes on to the next factory.
		if (inner == null) {
			return null;
		}
		return new RxJavaCallAdapter<>(inner);
	}

	private static final class RxJavaCallAdapter<R> implements CallAdapter<R, Object> {

		private CallAdapter<R, ?> callAdapter;

		RxJavaCallAdapter(CallAdapter<R, ?> callAdapter) {
			this.callAdapter = callAdapter;
		}

		@Override
		public Type responseType() {
			return callAdapter.responseType();
		}

		@Override
		public Object adapt(Call<R> call) {
			Object o = callAdapter.adapt(call);
			// Only Observable results get the scheduler change; any other adapted type is returned
			// as the inner adapter made it.
			if (o instanceof Observable) {
				return ((Observable) o)
						.onErrorResumeNext(new Func1<Throwable, Observable>() {
							@Override
							public Observable call(Throwable throwable) {
								return Observable.error(throwable);
							}
						}).subscribeOn(Schedulers.io())
						.observeOn(AndroidSchedulers.mainThread());
			}
			return o;
		}
	}
}
