/*
 * Builds a java.security Certificate from a raw resource by parsing its stream with a
 * CertificateFactory of the given type, X.509 by default.
 */
package ru.melvivan.esport.android.core

import android.content.Context
import android.content.res.Resources
import androidx.annotation.RawRes
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.CertificateFactory

@Throws(CertificateException::class, Resources.NotFoundException::class)
fun Context.cert(@RawRes id: Int, certType: String = "X.509"): Certificate = CertificateFactory
        .getInstance(certType)
        .generateCertificate(resources.openRawResource(id))
