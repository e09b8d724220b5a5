// The page side of the JS bridge stand-in (stubs/.../com/github/lzyzsd/jsbridge/BridgeWebView.java describes the
// protocol). The app loads it when a page has finished loading; the page waits for the
// "WebViewJavascriptBridgeReady" event, then uses
//   WebViewJavascriptBridge.callHandler(name, data, function (answer) {...})
// to call an app handler (a name the app has not registered reaches its default handler).
(function () {
    if (window.WebViewJavascriptBridge) {
        return;
    }
    var queue = [];
    var callbacks = {};
    var nextId = 1;
    var frame = document.createElement('iframe');
    frame.style.display = 'none';
    document.documentElement.appendChild(frame);

    function queueMessage(message, callback) {
        if (callback) {
            message.callbackId = 'js_cb_' + (nextId++);
            callbacks[message.callbackId] = callback;
        }
        queue.push(message);
        frame.src = 'yy://__QUEUE_MESSAGE__/';
    }

    window.WebViewJavascriptBridge = {
        callHandler: function (name, data, callback) {
            queueMessage({handlerName: name, data: data}, callback);
        },
        _fetchQueue: function () {
            var json = JSON.stringify(queue);
            queue = [];
            frame.src = 'yy://return/_fetchQueue/' + encodeURIComponent(json);
        },
        _handleMessageFromNative: function (message) {
            var callback = callbacks[message.responseId];
            delete callbacks[message.responseId];
            if (callback) {
                callback(message.responseData);
            }
        }
    };

    var ready = document.createEvent('Events');
    ready.initEvent('WebViewJavascriptBridgeReady', false, false);
    document.dispatchEvent(ready);
})();
