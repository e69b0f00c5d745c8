/*
 * Run by the app in every portal page it shows, once the page has loaded (WebViewClientDefault,
 * WebFragment and WebActivity run it from onPageFinished).
 *
 * The page talks to the app through window.android, the app's JavaScript interface
 * (handle(source, name[, value]), dispatchEvent(event, data), pageLoaded(), finish([toast]), ...).
 * The app answers the page through window.cyberhero.appEvent(source, name, value), e.g.
 * appEvent('auth', 'google-auth', idToken) after the Google sign-in the page asked for with
 * android.handle('auth', 'google-auth'). A page that has its own window.cyberhero.appEvent keeps it;
 * otherwise the answer reaches the page as a 'cyberhero-app-event' event on window, its detail being
 * {source, name, value}.
 */
(function () {
    var cyberhero = window.cyberhero || {};
    if (typeof cyberhero.appEvent === 'function') {
        return;
    }
    cyberhero.appEvent = function (source, name, value) {
        window.dispatchEvent(new CustomEvent('cyberhero-app-event', {
            detail: {source: source, name: name, value: value}
        }));
    };
    window.cyberhero = cyberhero;
})();
